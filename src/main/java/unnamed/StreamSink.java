/*
 * Defines a sink's lifecycle, listener, config and mode, plus frame and session creation; onEvent
 * is optional and ignores events by default.
 */
package unnamed;

public interface StreamSink {

    StreamSinkFactory FACTORY = new StreamSinkFactory();

    void start();

    void setListener(SinkListener listener);

    void setConfig(SinkConfig config);

    SinkHandle createFrame(float value);

    void setMode(int mode);

    default void onEvent(SinkEvent event) {}

    SinkHandle createSession(ConnectionRegistry registry);

    SinkConfig getConfig();

    void stop();
}
