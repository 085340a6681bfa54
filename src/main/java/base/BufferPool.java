// The project's own array pool: acquire returns an array of at least size, release gives it back.
package base;

public interface BufferPool {
    <T> T acquire(int size, Class<T> arrayClass);

    void release(Object array);
}
