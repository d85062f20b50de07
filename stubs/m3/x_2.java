// Stand-in for the bridge from a pending result to a task: the converted result completes the
// task, a failed conversion fails it.
package m3;

public class x_2 {
    private final m4.i_2 source;
    private final f5.f_2 converter;

    public x_2(l3.m_2 pending, m4.i_2 source, f5.f_2 converter) {
        this.source = source;
        this.converter = converter;
    }

    public void a(Object result) {
        Object value;
        try {
            value = converter.a(result);
        } catch (Exception e) {
            source.a.setException(e);
            return;
        }
        source.a.setResult(value);
    }
}
