/*
 * Creates a node's span by passing k_2 the theme and the node's LEVEL prop, together with the
 * padding, radius and attributes fixed at construction. Radius and attributes may be null.
 */
package markdown.list

import app.apm.event.ReporterHolder
import io.noties.markwon.core.spans.k_2
import markdown.core.ServiceBinding
import markdown.core.StyleBuilder
import markdown.theme.NodeProps

public class ThemedSpanFactory(
  private val padding: Int,
  private val radius: Int?,
  private val attributes: Map<*, *>?
): ServiceBinding {
  override fun create(
    configuration: StyleBuilder,
    props: ReporterHolder
  ): Any {
    val config = configuration
    val specialHandler = config.theme
    return k_2(
      specialHandler,
      NodeProps.LEVEL.get(props),
      padding,
      radius,
      attributes
    )
  }
}
