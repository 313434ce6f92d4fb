/*
 * Static helpers for Compose code, in three groups. The first builds strings by appending parts to
 * a StringBuilder. The second mixes hashes in the form (value hash + seed) * multiplier. The third
 * drives a Composer to close nodes, set inspector properties and update layout nodes. None of the
 * helpers keeps state; the Composer, StringBuilder or InspectorInfo passed in carries every
 * effect.
 */
package app.compose.utils;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public abstract class ComposeHelpers {
    /**
     * Appends the four strings in argument order to the caller's builder and leaves it open for
     * more appends.
     */
    public static void appendFourStrings(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /**
     * Closes the replace group before the node, so the group must have been opened inside that
     * node; the trace flag is read only after both ends.
     */
    public static boolean endNodeAndCheckTrace(Composer composer) {
        composer.endReplaceGroup();
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Runs the content lambda with this composer and its changed bit flags before closing the
     * node, so anything the lambda emits lands inside that node.
     */
    public static boolean invokeAndEndNode(Composer composer, int changed, Function2 lambda) {
        lambda.invoke(composer, changed);
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Int arithmetic wraps on overflow. Float.hashCode equals floatToIntBits, so this gives the
     * same result as hashFloat for the same inputs; for example, 1f with seed 0 gives 1065353216 *
     * multiplier, wrapped to 32 bits.
     */
    public static int hashDp(float dp, int seed, int multiplier) {
        return (Float.hashCode(dp) + seed) * multiplier;
    }

    /**
     * Example: a=2, m=3, b=1, scale=0.5 gives (6+1)*0.5 = 3.5.
     */
    public static float scaleAddedFloat(float a, float m, float b, float scale) {
        return (a * m + b) * scale;
    }

    /**
     * floatToIntBits gives 0.0f and -0.0f different bits, and maps every NaN to one canonical
     * value.
     */
    public static int hashFloat(float f, int seed, int multiplier) {
        return (Float.floatToIntBits(f) + seed) * multiplier;
    }

    /**
     * Long.hashCode XORs the high and low 32 bits of the packed color into one int before the seed
     * is added.
     */
    public static int hashColor(int seed, int multiplier, long color) {
        return (Long.hashCode(color) + seed) * multiplier;
    }

    /**
     * The list hash depends on element order and on each element's hashCode; a null list throws
     * NullPointerException.
     */
    public static int hashList(List list, int seed, int multiplier) {
        return (list.hashCode() + seed) * multiplier;
    }

    /**
     * Writes into the given sequence but returns the properties of info, which may be a different
     * sequence; the caller continues with the returned one.
     */
    public static ValueElementSequence setDpProperty(float value, ValueElementSequence elements, String name, InspectorInfo info) {
        elements.set(name, ComposeValues.boxDp(value));
        return info.getProperties();
    }

    public static ValueElementSequence setBooleanProperty(boolean value, ValueElementSequence elements, String name, InspectorInfo info) {
        elements.set(name, value);
        return info.getProperties();
    }

    /**
     * The composite key hash is set only while inserting a new node. The deactivated-node
     * assertion is applied on every call, through validator. The caller receives the modifier
     * setter to apply next.
     */
    public static Function2 initNodeUpdater(ComposeUiNode.Companion companion, Composer composer, Integer hash, Composer validator) {
        if (composer.getInserting()) {
            composer.apply(hash, companion.getSetCompositeKeyHash());
        }
        validator.apply(Unit.INSTANCE, (Function2<ComposeUiNode, Unit, Unit>) (node, unit) -> companion.getApplyOnDeactivatedNodeAssertion().invoke(node));
        return companion.getSetModifier();
    }

    /**
     * The output puts s before the number, the reverse of the parameter order; for example, (5,
     * "id=") gives "id=5".
     */
    public static String concatIntString(int value, String s) {
        return new StringBuilder(s).append(value).toString();
    }

    public static String concatIntStrings(int value, String tag, String s) {
        return new StringBuilder(tag).append(value).append(s).toString();
    }

    public static String appendLongString(long value, String s, StringBuilder sb) {
        sb.append(value);
        sb.append(s);
        return sb.toString();
    }

    /**
     * The char is appended as a character, not as its code; for example, ("x", 3, ')') gives
     * "x3)".
     */
    public static String concatStringIntChar(String s, int dest, char offset) {
        return new StringBuilder(s).append(dest).append(offset).toString();
    }

    public static String concatStringUri(String s, Uri uri) {
        return new StringBuilder(s).append(uri).toString();
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    /**
     * These append helpers mutate the caller's builder and return its whole content, including any
     * text appended before the call.
     */
    public static String appendFloatChar(StringBuilder sb, float dest, char offset) {
        sb.append(dest);
        sb.append(offset);
        return sb.toString();
    }

    public static String appendIntChar(StringBuilder sb, int dest, char offset) {
        sb.append(dest);
        sb.append(offset);
        return sb.toString();
    }

    public static String appendLongChar(StringBuilder sb, long dest, char offset) {
        sb.append(dest);
        sb.append(offset);
        return sb.toString();
    }

    public static String appendStringChar(StringBuilder sb, String dest, char offset) {
        sb.append(dest);
        sb.append(offset);
        return sb.toString();
    }

    public static String appendBooleanChar(StringBuilder sb, boolean dest, char offset) {
        sb.append(dest);
        sb.append(offset);
        return sb.toString();
    }

    public static String appendBooleanString(StringBuilder sb, boolean dest, String s) {
        sb.append(dest);
        sb.append(s);
        return sb.toString();
    }

    /**
     * Example: (2, 3, "(", ", ", ")") gives "(2, 3)"; the builder is returned rather than a
     * String, so more text can be appended.
     */
    public static StringBuilder buildIntPairString(int a, int b, String offset, String offset2, String s) {
        return new StringBuilder(offset).append(a).append(offset2).append(b).append(s);
    }

    public static StringBuilder buildIntString(int value, String tag, String s) {
        return new StringBuilder(tag).append(value).append(s);
    }

    public static StringBuilder buildStringPair(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * Formats the color through ComposeValues.colorString before the suffix.
     */
    public static void appendColorString(long color, String s, StringBuilder sb) {
        sb.append(ComposeValues.colorString(color));
        sb.append(s);
    }

    /**
     * Restores the canvas state first, then sets the draw size on the same context.
     */
    public static void restoreAndSetSize(DrawContext context, long size) {
        context.getCanvas().restore();
        ComposeValues.setDrawSize(context, size);
    }

    /**
     * The measure policy is stored through composer and the locals through local; each value is
     * compared against its own composer's remembered slot.
     */
    public static void setMeasureAndLocals(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy policy, Composer local, CompositionLocalMap locals) {
        setValue(composer, policy, companion.getSetMeasurePolicy());
        setValue(local, locals, companion.getSetResolvedCompositionLocals());
    }

    // Compose's Updater.set: applies the setter on insert or when the value changed.
    private static void setValue(Composer composer, Object value, Function2 setter) {
        // Objects.equals makes a null value compare without throwing. The new value is remembered
        // before the setter runs so the next call compares against it, and an equal value skips
        // the setter entirely.
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /**
     * Formats the dp value through ComposeValues.dpString, then appends the suffix.
     */
    public static void appendDpString(StringBuilder sb, String s, float dest) {
        sb.append(ComposeValues.dpString(dest));
        sb.append(s);
    }
}
