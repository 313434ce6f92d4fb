// Stand-in for the network SDK's parameter handlers: each applies one argument of a service method
// call to the request template, as the parameter's annotation says (the f8 annotations of the
// app's service interfaces: @g0 url, @a0_2 query map, @a_2 common params flag, @l_2 header list).
package com.bytedance.retrofit2;

import java.util.List;
import java.util.Map;

import request.Header2;

public abstract class ParameterHandler {
    public abstract void apply(RequestTemplate template, Object value);

    // @g0: the argument is the url, relative to the base url or absolute.
    public static final class RelativeUrl extends ParameterHandler {
        @Override
        public void apply(RequestTemplate template, Object value) {
            if (value == null) {
                throw new IllegalArgumentException("@Url parameter is null.");
            }
            template.relativeUrl = value.toString();
        }
    }

    // @a0_2: each entry becomes a query parameter; encoded says the map's keys and values already are.
    public static final class QueryMap extends ParameterHandler {
        private final boolean encoded;

        public QueryMap(boolean encoded) {
            this.encoded = encoded;
        }

        @Override
        public void apply(RequestTemplate template, Object value) {
            if (value == null) {
                throw new IllegalArgumentException("Query map was null.");
            }
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null) {
                    throw new IllegalArgumentException("Query map contained a null key or value.");
                }
                template.addQueryParam(entry.getKey().toString(), entry.getValue().toString(), encoded);
            }
        }
    }

    // @a_2: whether the SDK's common parameters are to be added to this request.
    public static final class AddCommonParams extends ParameterHandler {
        @Override
        public void apply(RequestTemplate template, Object value) {
            template.needCommonParams = Boolean.TRUE.equals(value);
        }
    }

    // @l_2: a list of headers added to the request; null adds none.
    public static final class HeaderList extends ParameterHandler {
        @Override
        public void apply(RequestTemplate template, Object value) {
            if (value != null) {
                for (Object header : (List<?>) value) {
                    template.headers.add((Header2) header);
                }
            }
        }
    }
}
