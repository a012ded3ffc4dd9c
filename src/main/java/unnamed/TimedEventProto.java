/*
 * Protobuf-lite style message holding a timestamp, a duration, a float, a ratio, a name and a
 * label. Presence is tracked in bitField0: time uses bit 1, name bit 2, label bit 4, duration bit
 * 8 and ratio bit 32. The static setters and clearers change an instance directly and flip the
 * matching bit, and dispatch answers runtime requests with the default instance, new instances,
 * builders or message info. The static initializer creates one DEFAULT_INSTANCE and registers it.
 */
package unnamed;

public final class TimedEventProto extends BaseMessage implements ConfigOrBuilder {
	private static final TimedEventProto DEFAULT_INSTANCE;
	private int bitField0;
	private long timeMicros;
	private long durationMicros;
	private float floatValue;
	private double ratio;
	private String name;
	private String label;

	public TimedEventProto() {
		label = "";
		name = "";
	}

	static {
		TimedEventProto timedEvent = new TimedEventProto();
		DEFAULT_INSTANCE = timedEvent;
		registerDefaultInstance(TimedEventProto.class, timedEvent);
	}

	public static void setLabel(TimedEventProto timedEvent, String value) {
		// getClass throws NullPointerException on null, so a null label is rejected before the
		// presence bit changes.
		value.getClass();
		// Setting a field to its default value still marks it present, so hasLabel returns true
		// after setLabel with an empty string.
		timedEvent.bitField0 |= 4;
		timedEvent.label = value;
	}

	public static void clearLabel(TimedEventProto timedEvent) {
		// -5 has every bit set except 4, so only the label's presence bit is cleared; for example,
		// 0b1111 becomes 0b1011.
		timedEvent.bitField0 &= -5;
		timedEvent.label = getDefaultInstance().label;
	}

	public static void setDuration(TimedEventProto timedEvent, long value) {
		timedEvent.bitField0 |= 8;
		timedEvent.durationMicros = value;
	}

	public static void clearDuration(TimedEventProto timedEvent) {
		timedEvent.bitField0 &= -9;
		timedEvent.durationMicros = 0L;
	}

	public static void setRatio(TimedEventProto timedEvent, double value) {
		timedEvent.bitField0 |= 32;
		timedEvent.ratio = value;
	}

	public static void clearRatio(TimedEventProto timedEvent) {
		timedEvent.bitField0 &= -33;
		timedEvent.ratio = 0.0D;
	}

	public static ConfigBuilder newBuilder() {
		return ((ConfigBuilder) DEFAULT_INSTANCE.newBuilderForType());
	}

	public static TimedEventProto getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static void setTimeMicros(TimedEventProto timedEvent, long value) {
		timedEvent.bitField0 |= 1;
		timedEvent.timeMicros = value;
	}

	public static void setName(TimedEventProto timedEvent, String value) {
		value.getClass();
		timedEvent.bitField0 |= 2;
		timedEvent.name = value;
	}

	public boolean hasRatio() {
		return (this.bitField0 & 32) != 0;
	}

	public boolean hasDuration() {
		return (this.bitField0 & 8) != 0;
	}

	public boolean hasTimeMicros() {
		return (this.bitField0 & 1) != 0;
	}

	public boolean hasLabel() {
		return (this.bitField0 & 4) != 0;
	}

	@Override
	public final Object dispatch(int method) {
		// Request codes are offset by one: code 1 returns the byte 1, and code 2 or any code
		// outside 1 to 6 returns null.
		switch (method - 1) {
			case 0:
				return (byte) 1;
			case 2:
				Object[] fields = {"", "", "", "", "", "", ""};
				TimedEventProto timedEvent = DEFAULT_INSTANCE;
				return new MessageInfo(timedEvent, "", fields);
			case 3:
				return new TimedEventProto();
			case 4:
				return new ConfigBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
		}

		return null;
	}

	public double getRatio() {
		return this.ratio;
	}

	public long getDuration() {
		return this.durationMicros;
	}

	public long getTimeMicros() {
		return this.timeMicros;
	}

	public String getName() {
		return this.name;
	}

	public String getLabel() {
		return this.label;
	}
}
