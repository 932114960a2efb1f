package com.hr.deanoffice.broadcast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The sends under way (ChatAdapter adds one per text message it sends). */
public class PendingSendStore {

    public static final List<PendingSend> pending = new CopyOnWriteArrayList<>();

    private PendingSendStore() {
    }
}
