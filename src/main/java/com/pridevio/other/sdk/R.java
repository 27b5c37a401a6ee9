package com.pridevio.other.sdk;

public final class R {
    private R() {
    }

    public static final class xml {
        public static final int file_paths = 0x7f0d0000;
        private xml() {
        }
    }
}
