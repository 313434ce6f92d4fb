/*
 * Gives double-dispatch callbacks for the tree. Each node's accept calls one of these methods with
 * itself, so a visitor learns the concrete type without casts. An implementation must supply every
 * method. Subclasses of ListBlock arrive at visitListBlock and subclasses of Marker2 at
 * visitMarker. OrderedList extends Block directly and has its own visitOrderedList.
 */
package markdown;

public interface NodeVisitor {

    void visitDocument(Document document);

    void visitInlineCode(InlineCode inlineCode);

    void visitText(Text text);

    void visitDelimiter(Delimiter delimiter);

    void visitImage(Image image);

    void visitOrderedList(OrderedList orderedList);

    void visitListBlock(ListBlock listBlock);

    void visitLink(Link link);

    void visitStrong(Strong strong);

    void visitHeading(Heading heading);

    void visitMarker(Marker2 marker);

    void visitBlockQuote(BlockQuote blockQuote);

    void visitLiteral(Literal literal);

    void visitHtmlBlock(HtmlBlock htmlBlock);

    void visitLineBreak(LineBreak lineBreak);

    void visitHtmlInline(HtmlInline htmlInline);

    void visitThematicBreak(ThematicBreak thematicBreak);

    void visitFencedCode(FencedCodeBlock fencedCodeBlock);

    void visitIndentedCode(IndentedCode indentedCode);

    void visitSoftBreak(SoftBreak softBreak);

    void visitParagraph(Paragraph paragraph);

    void visitLinkReference(LinkReference linkReference);

    void visitListItem(ListItem listItem);
}
