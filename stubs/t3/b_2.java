// Stand-in for a startable component with a name and an attach hook.
package t3;

public interface b_2 {
    String C();

    void D(S3.c_2 item);

    void g();

    void start();
}
