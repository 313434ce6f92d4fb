package io.mirozo.app.user;

public final class R {
    private R() { }
}
