// Compile-only stand-in for Firebase HeartBeatConsumer (MultiTypeDispatcher, dead).
package n6;

public interface e_2 {
}
