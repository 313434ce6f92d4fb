/*
 * Builds list-item spans. Bullet items go to the parent SpanFactory, while ordered items get a
 * numbered span whose form depends on whether both colours were supplied.
 */
package markdown.list

import io.noties.markwon.core.CoreProps.ListItemType
import io.noties.markwon.core.spans.a_2
import io.noties.markwon.core.spans.o
import markdown.spans.SpanFactory
import app.apm.event.ReporterHolder
import markdown.core.StyleBuilder
import markdown.theme.NodeProps

public class OrderedListItemFactory(
  private val bgColor: Int?,
  private val textColor: Int?,
  private val textSize: Float?,
  private val margin: Int?
) : SpanFactory(7) {

  override fun create(
    configuration: StyleBuilder,
    props: ReporterHolder
  ): Any {
    val type = NodeProps.LIST_ITEM_TYPE.get(props)
    // Bullets keep the default span from SpanFactory.
    if (ListItemType.BULLET == type) {
      return super.create(configuration, props)
    }

    val backgroundColor = bgColor
    val fontColor = textColor
    // a_2 is used only when both colours are non-null. For item 3 its text is "3" plus a no-break
    // space, with no dot. Otherwise o gets "3." plus a no-break space.
    return if (backgroundColor != null && fontColor != null) {
      val order = NodeProps.ORDER_NUMBER.get(props)
      val text = "$order\u00A0"
      a_2(configuration.theme, text, backgroundColor, fontColor, textSize, margin)
    } else {
      val order = NodeProps.ORDER_NUMBER.get(props)
      val text = "$order.\u00A0"
      o(configuration.theme, null, text, 0, true)
    }
  }
}
