// Stand-in for the Facebook SDK's dialog listener (obfuscated name d).
package com.a.a;

import android.os.Bundle;

public interface d {

    /** Completed. */
    void a(Bundle values);

    /** Facebook error. */
    void a(a error);

    /** Dialog error. */
    void a(e error);

    /** Cancelled. */
    void a();
}
