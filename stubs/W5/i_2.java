// Stand-in for Flutter's method-call result: success, error, not implemented.
package W5;

public interface i_2 {
    void b(Object result);

    void d(String code, String message, Object details);

    void c();
}
