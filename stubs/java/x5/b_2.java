// Stand-in for the consent SDK (R8-renamed; an ad service, not served here): the listener told when
// the consent information has been brought up to date.
package x5;

public interface b_2 {
    interface a_2 {
        void a();
    }
}
