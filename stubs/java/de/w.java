// Stand-in for an R8-renamed Kotlin helper: a boolean that a callback can set.
package de;

public final class w {
    public boolean a;
}
