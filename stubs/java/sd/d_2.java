// Stand-in for an R8-renamed Kotlin helper: a value computed on first use.
package sd;

public interface d_2<T> {
    T getValue();
}
