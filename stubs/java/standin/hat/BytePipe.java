/*
 * Bytes sit in one array from head (next to read) to tail (next free). Every access locks the pipe
 * itself, and writes wake blocked readers.
 */
package standin.hat;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One direction of a stand-in device link: what one side writes the other reads, blocking until
 * bytes come. Closing either end ends the stream for the reader once the bytes already written
 * are read. Not tied to threads (unlike java.io's piped streams, which fail once their writer
 * thread has ended).
 */
final class BytePipe {
    private byte[] buffer = new byte[8192];
    private int head;
    private int tail;
    private boolean closed;

    final InputStream in = new InputStream() {
        @Override
        public int read() throws IOException {
            byte[] one = new byte[1];
            return read(one, 0, 1) < 0 ? -1 : one[0] & 0xFF;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            synchronized (BytePipe.this) {
                while (head == tail && !closed) {
                    try {
                        BytePipe.this.wait();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        throw new IOException("interrupted");
                    }
                }
                if (head == tail) {
                    return -1;
                }
                int n = Math.min(len, tail - head);
                System.arraycopy(buffer, head, b, off, n);
                head += n;
                return n;
            }
        }

        @Override
        public int available() {
            synchronized (BytePipe.this) {
                return tail - head;
            }
        }

        @Override
        public void close() {
            BytePipe.this.close();
        }
    };

    final OutputStream out = new OutputStream() {
        @Override
        public void write(int b) throws IOException {
            write(new byte[]{(byte) b}, 0, 1);
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            synchronized (BytePipe.this) {
                if (closed) {
                    throw new IOException("pipe closed");
                }
                // Example: buffer 8192, head 8000, tail 8190, write 100. The 190 live bytes fit,
                // so they slide to the front and the array does not grow.
                if (tail + len > buffer.length) {
                    int size = tail - head;
                    byte[] grown = size + len > buffer.length ? new byte[Math.max(buffer.length * 2, size + len)] : buffer;
                    System.arraycopy(buffer, head, grown, 0, size);
                    buffer = grown;
                    head = 0;
                    tail = size;
                }
                System.arraycopy(b, off, buffer, tail, len);
                tail += len;
                BytePipe.this.notifyAll();
            }
        }

        @Override
        public void close() {
            BytePipe.this.close();
        }
    };

    synchronized void close() {
        closed = true;
        notifyAll();
    }
}
