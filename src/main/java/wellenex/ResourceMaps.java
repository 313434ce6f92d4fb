/*
 * Holds five maps keyed by TypeKey. writeTo replays mapA, mapB, mapC and mapE, in that order, as
 * calls on a TreeEditListener, following each map's own iteration order. Single entries come from
 * mapA, nested key pairs from mapB, and one-argument functions from mapC and mapE.
 */
package wellenex;

import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

public final class ResourceMaps extends ResourceMapsBase {
    public final Object mapA;
    public final Object mapB;
    public final Object mapC;
    public final Object mapD;
    public final Object mapE;

    public ResourceMaps(Map map, Map map2, Map map3, Map map4, Map map5, boolean z) {
        this.mapA = map;
        this.mapB = map2;
        this.mapC = map3;
        this.mapD = map4;
        this.mapE = map5;
    }

    @Override
    public final void writeTo(TreeEditListener treeEditListener) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.mapA).entrySet()) {
            TypeKey key = (TypeKey) entry.getKey();
            KeyedValue value = (KeyedValue) entry.getValue();
            // A WrappedValue goes to onInsert with its descriptor, and a ProviderValue goes to
            // onRemove with its provider. Any other KeyedValue throws
            // NoWhenBranchMatchedException, stopping the replay partway.
            if (value instanceof WrappedValue) {
                treeEditListener.onInsert(key, ((WrappedValue) value).value);
            } else {
                if (!(value instanceof ProviderValue)) {
                    throw new NoWhenBranchMatchedException();
                }
                treeEditListener.onRemove(key, ((ProviderValue) value).provider);
            }
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) ((Map) this.mapB).entrySet()) {
            TypeKey baseKey = (TypeKey) entry2.getKey();
            // mapB maps a base key to an inner map from key to descriptor. Each inner pair makes
            // one onReplace call, so an empty inner map makes no call.
            for (Map.Entry entry3 : (Set<Map.Entry>) ((Map) entry2.getValue()).entrySet()) {
                treeEditListener.onReplace(baseKey, (TypeKey) entry3.getKey(), (SerializerDescriptorBase) entry3.getValue());
            }
        }
        for (Map.Entry entry4 : (Set<Map.Entry>) ((Map) this.mapC).entrySet()) {
            // checkFunctionCast with arity 1 checks that each value is a one-argument function
            // before it is passed on; mapE's values get the same check for onUpdate.
            treeEditListener.onSelect((TypeKey) entry4.getKey(), (ThrowableFunction) FunctionCasts.checkFunctionCast(1, (ThrowableFunction) entry4.getValue()));
        }
        for (Map.Entry entry5 : (Set<Map.Entry>) ((Map) this.mapE).entrySet()) {
            treeEditListener.onUpdate((TypeKey) entry5.getKey(), (ThrowableFunction) FunctionCasts.checkFunctionCast(1, (ThrowableFunction) entry5.getValue()));
        }
    }
}
