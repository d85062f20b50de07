// Stand-in for the Play services Tasks factory: i = completed with a result, h = failed.
package v3;

import m4.q_2;

public class g_2 {
    public static q_2 i(Object result) {
        q_2 task = new q_2();
        task.setResult(result);
        return task;
    }

    public static q_2 h(Exception e) {
        q_2 task = new q_2();
        task.setException(e);
        return task;
    }
}
