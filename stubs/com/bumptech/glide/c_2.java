// Stand-in for Play services' Tasks helper: a completed task (n) and a when-all task (z).
package com.bumptech.glide;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import tasks.TaskResult;

public class c_2 {
    public static TaskResult n(Object result) {
        TaskResult t = new TaskResult();
        t.setResult(result);
        return t;
    }

    // Completes with null once every task succeeded, or with the first failure.
    public static TaskResult z(List tasks) {
        TaskResult all = new TaskResult();
        AtomicInteger left = new AtomicInteger(tasks.size());
        if (tasks.isEmpty()) {
            all.setResult(null);
        }
        for (Object o : tasks) {
            TaskResult t = (TaskResult) o;
            t.addListener(() -> {
                if (t.exception != null) {
                    all.setException(t.exception);
                } else if (left.decrementAndGet() == 0) {
                    all.setResult(null);
                }
            });
        }
        return all;
    }
}
