// Stand-in for the maker's base library (not served): one choice of a menu, its key and the name shown.
package com.viterbi.common.entitys;

public class SingleSelectedEntity {
    private final String key;
    private final String name;

    public SingleSelectedEntity(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
