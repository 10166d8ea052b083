package com.tencent.qshareanchor.base.router;

public final class ComponentUri extends RouteUri {
    private final Class<?> kClazz;

    public ComponentUri(Class<?> kClazz) {
        super("sams://" + kClazz.getName());
        this.kClazz = kClazz;
    }

    public final Class<?> getKClazz() {
        return kClazz;
    }

}
