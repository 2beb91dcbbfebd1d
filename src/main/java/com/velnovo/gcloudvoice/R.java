package com.velnovo.gcloudvoice;

public final class R {
    private R() {
    }
}
