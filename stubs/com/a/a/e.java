// Stand-in for the Facebook SDK's dialog error (obfuscated name e).
package com.a.a;

public class e extends Exception {

    public e(String message) {
        super(message);
    }
}
