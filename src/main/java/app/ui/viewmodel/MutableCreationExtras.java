package app.ui.viewmodel;

import z3.f_2;

public final class MutableCreationExtras extends CreationExtras {
    /**
     * Copies every entry of initialExtras.map into this map at construction.
     */
    public MutableCreationExtras(CreationExtras initialExtras) {
        f_2.B(initialExtras, "initialExtras");
        this.map.putAll(initialExtras.map);
    }
}
