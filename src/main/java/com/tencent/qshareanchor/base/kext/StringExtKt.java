package com.tencent.qshareanchor.base.kext;

import c.f.a.a_2;
import c.f.b.k;
import c.j.f;
import c.j.g;

import java.util.Iterator;

public final class StringExtKt {
    public static final boolean isEmail(String receiver) {
        k.b(receiver, "$this$isEmail");
        return (new f("\\w+@\\w+\\.[a-z]+(\\.[a-z]+)?")).a((CharSequence)receiver);
    }

    public static final boolean isIDCard(String receiver) {
        k.b(receiver, "$this$isIDCard");
        // The pattern needs 18 characters: a nonzero digit, 16 more digits, then a digit or a
        // letter.
        return (new f("[1-9]\\d{16}[a-zA-Z0-9]")).a((CharSequence)receiver);
    }

    public static final boolean isChinese(String receiver) {
        k.b(receiver, "$this$isChinese");
        // Anchored at both ends, so any character outside the range, such as a space or
        // punctuation, makes the check fail.
        return (new f("^[\u4e00-\u9fa5]+$")).a((CharSequence)receiver);
    }

    public static final <T> T notNull(String receiver, a_2<? extends T> f, a_2<? extends T> t) {
        k.b(f, "f");
        k.b(t, "t");
        // A null or "" string takes f. Any other string, even one made only of spaces, takes t.
        return (receiver == null || (receiver != null && receiver.equals("")))?f.invoke():t.invoke();
    }

    public static final boolean areDigitsOnly(String receiver) {
        k.b(receiver, "$this$areDigitsOnly");
        return (new f("[0-9]+")).a((CharSequence) receiver);
    }

    public static final boolean isValidPrice(String receiver) {
        k.b(receiver, "$this$isValidPrice");
        boolean result;
        if(g.c((CharSequence) receiver, (CharSequence) ".", false, 2, (Object) null)) {
            result = true;
            // Result starts true, and a single piece failing areDigitsOnly makes it false. Later
            // pieces cannot set it back.
            Iterator iterator = g.b((CharSequence) receiver,
                    new String[]{"."}, false, 0, 6, (Object) null).iterator();

            while(iterator.hasNext()) {
                String str = (String) iterator.next();
                if(!areDigitsOnly(str)) {
                    result = false;
                }
            }
        } else {
            // With no dot, the whole string must be digits only.
            result = areDigitsOnly(receiver);
        }

        return result;
    }
}
