/*
 * Block node storing bullet character, padding and marker offset, dispatched to visitListItem.
 */
package markdown;

public final class ListItem extends Block
{
    public char bulletChar;
    public int padding;
    public int markerOffset;


    @Override
    public final void accept(NodeVisitor visitor)
    {
        visitor.visitListItem(this);
    }
}
