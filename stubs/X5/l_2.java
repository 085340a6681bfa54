// Stand-in for Flutter's task-queue options.
package X5;

public class l_2 {
}
