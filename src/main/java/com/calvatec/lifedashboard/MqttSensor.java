/*
 * Holds one sensor reading with an optional unit, device class, attribute map and state class, and
 * converts it to and from any kotlinx.serialization format through the nested $serializer.
 * Decoding walks the input element by element and records each element it sees as a bit in an int
 * mask. It then hands the mask to the mask-taking constructor, which rejects input lacking key,
 * name or state and fills defaults for the rest. Encoding always writes the three required strings
 * and skips each optional field that still holds its default, unless the format asks for defaults.
 * childSerializers, deserialize and serialize all use the lazy serializers array, whose slot 5
 * serves the attributes map.
 */
package com.calvatec.lifedashboard;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;
import unnamed.DefaultValueProvider;
import unnamed.HashUtils;
import kotlinx.serialization.internal.PluginExceptionsKt;
import unnamed.MiscUtils;
import unnamed.StringBuilderUtils;
import kotlin.Lazy;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.LazyKt;
import kotlinx.serialization.UnknownFieldException;
import kotlin.collections.MapsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

// Sensor record with a generated serializer; key, name and state are required, the rest is optional.
public final class MqttSensor {
	/**
	 * Single instance whose serializer() returns $serializer.INSTANCE; the static serializer()
	 * below delegates to it.
	 */
	public static final Companion Companion = new Companion();

	public final String key;
	public final String name;
	public final String state;
	public final String unit;
	public final String deviceClass;
	public final Map<String, String> attributes; // empty map when absent from the input
	public final String stateClass; // "measurement" when absent from the input

	// Lazily created serializer for the attributes map; the other slots need none.
	public static final Lazy[] serializers = {null, null, null, null, null,
			LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultValueProvider((byte) 19)),
			null};

	/**
	 * Used by $serializer.deserialize: bit i of seen1 is set when descriptor element i was
	 * present, so key, name and state are bits 1, 2 and 4 and the optional fields are 8, 16, 32
	 * and 64.
	 */
	public MqttSensor(int seen1, String key, String name, String state, String unit, String deviceClass, Map attributes,
			String stateClass) {
		// All three required bits must be set; for example seen1 = 11 (binary 1011) gives 11 & 7 =
		// 3, so the state bit is missing and throwMissingFieldException reports it against the
		// descriptor.
		if (7 != (seen1 & 7)) {
			PluginExceptionsKt.throwMissingFieldException(seen1, 7, $serializer.INSTANCE.getDescriptor());
			throw null;
		}
		this.key = key;
		this.name = name;
		this.state = state;
		// An absent optional field takes its default rather than the passed argument, which
		// deserialize leaves null for elements it never read.
		if ((seen1 & 8) == 0) {
			this.unit = null;
		} else {
			this.unit = unit;
		}
		if ((seen1 & 16) == 0) {
			this.deviceClass = null;
		} else {
			this.deviceClass = deviceClass;
		}
		// A missing attributes element becomes an empty map, the same value serialize compares
		// against when deciding to omit the field.
		if ((seen1 & 32) == 0) {
			this.attributes = MapsKt.emptyMap();
		} else {
			this.attributes = attributes;
		}
		// A missing stateClass becomes "measurement"; an explicit null in the input still sets bit
		// 64, so the field stays null.
		if ((seen1 & 64) == 0) {
			this.stateClass = "measurement";
		} else {
			this.stateClass = stateClass;
		}
	}

	/**
	 * Applies no defaults: every argument is stored as given, so callers who want the decoded
	 * defaults must pass an empty map or "measurement" themselves.
	 */
	public MqttSensor(String key, String name, String state, String unit, String deviceClass, Map attributes,
			String stateClass) {
		// getClass() makes a null state fail here with NullPointerException; the other arguments
		// are stored without a check.
		state.getClass();
		this.key = key;
		this.name = name;
		this.state = state;
		this.unit = unit;
		this.deviceClass = deviceClass;
		this.attributes = attributes;
		this.stateClass = stateClass;
	}

	/**
	 * Compares all seven fields in declaration order with null-tolerant areEqual and returns at
	 * the first difference; attributes compare by map content.
	 */
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof MqttSensor)) {
			return false;
		}
		MqttSensor mqttSensor = (MqttSensor) o;
		if (!Intrinsics.areEqual(this.key, mqttSensor.key))
			return false;
		if (!Intrinsics.areEqual(this.name, mqttSensor.name))
			return false;
		if (!Intrinsics.areEqual(this.state, mqttSensor.state))
			return false;
		if (!Intrinsics.areEqual(this.unit, mqttSensor.unit))
			return false;
		if (!Intrinsics.areEqual(this.deviceClass, mqttSensor.deviceClass))
			return false;
		if (!Intrinsics.areEqual(this.attributes, mqttSensor.attributes))
			return false;
		if (!Intrinsics.areEqual(this.stateClass, mqttSensor.stateClass))
			return false;
		return true;
	}

	/**
	 * Folds the fields in declaration order with multiplier 31, matching the fields equals
	 * compares; a null unit, deviceClass or stateClass adds 0.
	 */
	public final int hashCode() {
		int hash = HashUtils.mixString(HashUtils.mixString(this.key.hashCode() * 31, 31, this.name), 31, this.state);
		String str = this.unit;
		int hashCode = (hash + (str == null ? 0 : str.hashCode())) * 31;
		String str2 = this.deviceClass;
		int attributesHash = HashUtils.mixMap((hashCode + (str2 == null ? 0 : str2.hashCode())) * 31, 31, this.attributes);
		String str3 = this.stateClass;
		return attributesHash + (str3 != null ? str3.hashCode() : 0);
	}

	public final String toString() {
		StringBuilder builder = StringBuilderUtils.startBuilder("MqttSensor(key=", this.key, ", name=", this.name, ", state=");
		MiscUtils.appendStrings(builder, this.state, ", unit=", this.unit, ", deviceClass=");
		builder.append(this.deviceClass);
		builder.append(", attributes=");
		builder.append(this.attributes);
		builder.append(", stateClass=");
		return StringBuilderUtils.finish(builder, this.stateClass, ")");
	}

	/**
	 * Maps the seven fields to descriptor elements 0 to 6; the static block creates the one shared
	 * INSTANCE together with its descriptor.
	 */
	@Deprecated
	public static final class $serializer implements GeneratedSerializer {
		public static final int $stable = 0;
		public static final $serializer INSTANCE;
		private static final SerialDescriptor descriptor;

		static {
			$serializer $serializer = new $serializer();
			INSTANCE = $serializer;
			// The order of addElement calls fixes the indices used by childSerializers,
			// deserialize, serialize and the seen bits; the boolean marks an element as optional.
			PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.calvatec.lifedashboard.MqttSensor", $serializer, 7);
			pluginDescriptor.addElement("key", false);
			pluginDescriptor.addElement("name", false);
			pluginDescriptor.addElement("state", false);
			pluginDescriptor.addElement("unit", true);
			pluginDescriptor.addElement("deviceClass", true);
			pluginDescriptor.addElement("attributes", true);
			pluginDescriptor.addElement("stateClass", true);
			descriptor = pluginDescriptor;
		}

		@Override
		public void serialize(Encoder encoder, Object o) {
			serialize(encoder, (MqttSensor) o);
		}

		private $serializer() {
		}

		public KSerializer[] typeParametersSerializers() {
			return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
		}

		/**
		 * Returns one serializer per element in descriptor order: plain string for the required
		 * fields, getNullable-wrapped string for the optional strings, and the lazy map serializer
		 * in slot 5.
		 */
		public final KSerializer[] childSerializers() {
			Lazy[] serializers = MqttSensor.serializers;
			StringSerializer stringSerializer = StringSerializer.INSTANCE;
			return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer),
					BuiltinSerializersKt.getNullable(stringSerializer), (KSerializer) serializers[5].getValue(), BuiltinSerializersKt.getNullable(stringSerializer)};
		}

		/**
		 * Reads elements in whatever order the decoder yields them until it signals the end, then
		 * builds the sensor through the mask constructor, which performs the required-field check.
		 */
		public final MqttSensor deserialize(Decoder decoder) {
			decoder.getClass();
			SerialDescriptor serialDescriptor = descriptor;
			CompositeDecoder input = decoder.beginStructure(serialDescriptor);
			Lazy[] serializers = MqttSensor.serializers;
			String key = null;
			Map map = null;
			String name = null;
			String state = null;
			String unit = null;
			String deviceClass = null;
			String stateClass = null;
			// One bit per element index; the mask constructor uses it to tell an absent field from
			// one read as null.
			int seen = 0;
			boolean reading = true;
			while (reading) {
				// -1 is the decoder's end-of-structure signal; any other value is a descriptor
				// index.
				int index = input.decodeElementIndex(serialDescriptor);
				switch (index) {
					case -1:
						reading = false;
						break;
					case 0:
						key = input.decodeStringElement(serialDescriptor, 0);
						seen |= 1;
						break;
					case 1:
						name = input.decodeStringElement(serialDescriptor, 1);
						seen |= 2;
						break;
					case 2:
						state = input.decodeStringElement(serialDescriptor, 2);
						seen |= 4;
						break;
					case 3:
						unit = (String) input.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, unit);
						seen |= 8;
						break;
					case 4:
						deviceClass = (String) input.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, deviceClass);
						seen |= 16;
						break;
					case 5:
						// Uses the same lazy serializer that childSerializers reports for slot 5,
						// so the descriptor and the decoding agree.
						map = (Map) input.decodeSerializableElement(serialDescriptor, 5, (KSerializer) serializers[5].getValue(), map);
						seen |= 32;
						break;
					case 6:
						stateClass = (String) input.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, stateClass);
						seen |= 64;
						break;
					// An index outside 0 to 6 is an element this descriptor does not declare.
					default:
						throw new UnknownFieldException(index);
				}
			}
			input.endStructure(serialDescriptor);
			// Unread optional locals are still null here; the constructor swaps in their defaults
			// based on seen.
			return new MqttSensor(seen, key, name, state, unit, deviceClass, map, stateClass);
		}

		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}

		/**
		 * Writes the elements in index order; each optional one is written only when the format
		 * asks for defaults or its value differs from the default the mask constructor would
		 * restore.
		 */
		public final void serialize(Encoder encoder, MqttSensor mqttSensor) {
			encoder.getClass();
			mqttSensor.getClass();
			SerialDescriptor serialDescriptor = descriptor;
			CompositeEncoder output = encoder.beginStructure(serialDescriptor);
			Lazy[] serializers = MqttSensor.serializers;
			output.encodeStringElement(serialDescriptor, 0, mqttSensor.key);
			output.encodeStringElement(serialDescriptor, 1, mqttSensor.name);
			output.encodeStringElement(serialDescriptor, 2, mqttSensor.state);
			if (output.shouldEncodeElementDefault(serialDescriptor, 3) || mqttSensor.unit != null) {
				output.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, mqttSensor.unit);
			}
			if (output.shouldEncodeElementDefault(serialDescriptor, 4) || mqttSensor.deviceClass != null) {
				output.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, mqttSensor.deviceClass);
			}
			// Example: an empty attributes map is left out of the output, and decoding that output
			// gives back an empty map through the constructor default.
			if (output.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(mqttSensor.attributes, MapsKt.emptyMap())) {
				output.encodeSerializableElement(serialDescriptor, 5, (KSerializer) serializers[5].getValue(), mqttSensor.attributes);
			}
			// A stateClass of "measurement" is omitted, while null differs from the default and is
			// written as an explicit null, which decodes back to null.
			if (output.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(mqttSensor.stateClass, "measurement")) {
				output.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, mqttSensor.stateClass);
			}
			output.endStructure(serialDescriptor);
		}
	}

	// The serializer, as Kotlin callers name it (MqttSensor.serializer()).
	public static KSerializer<MqttSensor> serializer() {
		return Companion.serializer();
	}

	/**
	 * Holds the serializer accessor; the static serializer() and any caller of
	 * MqttSensor.Companion receive the same $serializer.INSTANCE.
	 */
	public static final class Companion {
		public final KSerializer<MqttSensor> serializer() {
			return $serializer.INSTANCE;
		}
	}
}
