/*
 * Shows an AxonWebFragment full screen for the url string extra from the launching intent. The
 * root view is padded by the system bar insets, because edge-to-edge drawing is enabled.
 */
package io.mirozo.app.home

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.base.activity.BaseAppCompatActivity
import io.mirozo.app.web_component.AxonWebFragment

open class WebActivity : BaseAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        setContentView(R.layout.activity_web)

        ViewCompat.setOnApplyWindowInsetsListener(findViewById<android.view.View>(R.id.main)!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }

        val url = intent.getStringExtra("url")

        // On recreation, the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState != null) return

        val fragment = AxonWebFragment()

        fragment.arguments = Bundle().apply {
            putString("url", url)
        }
        supportFragmentManager.beginTransaction()
            .add(R.id.main, fragment).commit()
    }
}
