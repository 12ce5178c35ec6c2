// Stand-in for the QQ connect SDK (com.tencent.open.c): the listener that the SDK's keyboard-aware layout
// com.tencent.open.c.a (in src/main/java) reports to: the soft keyboard's height when shown, or that it is hidden.
package com.tencent.open.c;

public interface a$a {
    void a(int keyboardHeight);

    void a();
}
