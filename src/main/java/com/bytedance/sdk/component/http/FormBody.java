package com.bytedance.sdk.component.http;

import java.util.ArrayList;
import java.util.List;

/**
 * A request body made of form field names and their values.
 */
public final class FormBody extends RequestBody {

    /**
     * Parallel lists: the name at index i pairs with the value at the same index in values.
     */
    List<String> names;
    List<String> values;

    FormBody(List<String> names, List<String> values) {
        this.names = names;
        this.values = values;
    }


    public static final class Builder {

        private final List<String> names = new ArrayList<>();
        private final List<String> values = new ArrayList<>();


        /**
         * Adds a field with the given name and value.
         */
        public Builder add(String name, String value) {
            names.add(name);
            values.add(value);
            return this;
        }

        public FormBody build() {
            // The builder's own lists are passed, not copies, so later add calls also change this
            // built body.
            return new FormBody(names, values);
        }

    }

}
