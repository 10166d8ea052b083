/*
 * A Serializable holder for two string lists, permission names and their explanation texts, kept
 * as given with no copy or length check.
 */
package com.tencent.qshareanchor.base.permission;

import java.io.Serializable;
import java.util.List;

public final class InputData implements Serializable {
    private final List<String> permissions;
    private final List<String> explains;

    public InputData(List<String> permissions, List<String> explains) {
        this.permissions = permissions;
        this.explains = explains;
    }

    public final List<String> getPermissions() {
        return permissions;
    }

    public final List<String> getExplains() {
        return explains;
    }
}
