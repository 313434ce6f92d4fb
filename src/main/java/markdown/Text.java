package markdown;

public final class Text extends Node {

      /**
       * text is null until assigned; nothing here rejects empty strings.
       */
      public String text;

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visitText(this);
    }
}
