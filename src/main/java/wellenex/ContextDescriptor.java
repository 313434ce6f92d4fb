/*
 * Wraps an OriginalDescriptor together with a KClassRef, passing reads of children, texts, child
 * flags, count and kind straight through to the original while giving the node its own text built
 * from both names. That text is computed once in the constructor and reused by getText and
 * hashCode, and two instances are equal only when both the original and the class reference are
 * equal.
 */
package wellenex;

public final class ContextDescriptor implements TextNode {
    public final KClassRef kClass;
    public final OriginalDescriptor original;
    public final String descriptorName;

    public ContextDescriptor(OriginalDescriptor original, KClassRef kClass) {
        this.original = original;
        this.kClass = kClass;
        // Requires kClass to be a KClassImpl, otherwise the cast throws; with original name "List"
        // and class name "String" the text becomes "List<String>".
        this.descriptorName = original.name + '<' + ((KClassImpl)kClass).getName() + '>';
    }

    @Override
    public final String getText() {
        return this.descriptorName;
    }

    @Override
    public final TextNode getChild(int index) {
        return this.original.children[index];
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final int getCount() {
        return this.original.count;
    }

    @Override
    public final boolean equals(Object other) {
        ContextDescriptor other2 = other instanceof ContextDescriptor ? ((ContextDescriptor)other) : null;
        if(other2 == null) {
            return false;
        }

        if(this.original.equals(other2.original) && other2.kClass.equals(this.kClass)) {
            return true;
        }

        return false;
    }

    @Override
    public final NodeKind getKind() {
        return this.original.kind;
    }

    @Override
    public final int hashCode() {
        // 0x1F is 31, so the result is the text's hash plus 31 times the hash of the class
        // identity.
        return this.descriptorName.hashCode() + (ClassIdentity.of(((KClassImpl)this.kClass)).hashCode() * 0x1F | 0);
    }

    @Override
    public final String toString() {
        return "ContextDescriptor(kClass: " + this.kClass + ", original: " + this.original + ')';
    }

    @Override
    public final String getTextAt(int index) {
        return this.original.texts[index];
    }

    @Override
    public final boolean hasChild(int index) {
        return this.original.childFlags[index];
    }
}
