// Stand-in for the Facebook SDK's Facebook error (obfuscated name a).
package com.a.a;

public class a extends Exception {

    public a(String message) {
        super(message);
    }
}
