/*
 * Inflates the toast layout once, with no parent, on construction and keeps it as rootView, which
 * the toast and its listeners read.
 */
package com.norriren.component.universe_design.toast

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.poligon.axon.R

public class UDToastViewController(public val context: Context) {
  public val rootView: View =
      LayoutInflater.from(this.context).inflate(R.layout.ud_toast_layout, null)

}
