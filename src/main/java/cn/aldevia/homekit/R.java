package cn.aldevia.homekit;

public final class R {
    private R() {}
}
