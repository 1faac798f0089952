/*
 * Carries a set of settings, each nullable, and converts them to and from any
 * kotlinx.serialization format through the nested $serializer, using snake_case keys such as
 * enabled_data_types. Decoding records each element it reads as a bit in an int mask. It passes
 * the mask to the mask-taking constructor, which stores null for every element the input lacked.
 * Encoding writes only non-null fields unless the format asks for defaults, so an absent field and
 * a null field both come back as null. childSerializers, deserialize and serialize all use the
 * $childSerializers array, whose non-null slots 0, 9 and 12 serve the two lists and the map.
 */
package com.calvatec.lifedashboard;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;
import unnamed.DefaultValueProvider;
import unnamed.HashUtils;
import kotlin.Lazy;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.LazyKt;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

// Settings with a generated serializer; every key is optional and decodes to null when absent.
public final class OptionsConfig {
	/**
	 * Single instance whose serializer() returns $serializer.INSTANCE.
	 */
	public static final Companion Companion = new Companion();

	/**
	 * Every field is a boxed or reference type so that null can mean "not set in the input";
	 * nothing in this class substitutes a concrete default.
	 */
	public final List enabledDataTypes;
	public final Boolean includeDailyTotals;
	public final Boolean includeRecordMetadata;
	public final Boolean allowHttpWebhooks;
	public final Boolean keepFullPayloads;
	public final Integer screenTimeDayBoundaryHour;
	public final Boolean screenTimeUseDayBoundary;
	/**
	 * Nested settings object, decoded and encoded through AppFilterConfig's own generated
	 * serializer.
	 */
	public final AppFilterConfig screenTimeAppFilter;
	public final Integer failureNotificationThreshold;
	/**
	 * Raw Map type; its serializer is the one held in $childSerializers slot 9.
	 */
	public final Map seriesResolutions;
	public final String phoneName;
	public final Boolean receiveEnabled;
	public final List receiveTypes;
	public final Boolean receiveOlderMeasurements;
	public final String receiveSourceUrl;
	public final String theme;

	// Lazily created serializers for the list and map fields; the other slots need none.
	public static final Lazy[] $childSerializers = {
			LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultValueProvider((byte) 22)),
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultValueProvider((byte) 23)),
			null,
			null,
			LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DefaultValueProvider((byte) 24)),
			null,
			null,
			null
	};

	/**
	 * Stores each argument as given; the no-argument constructor below passes null for all
	 * sixteen.
	 */
	public OptionsConfig(List enabledDataTypes, Boolean includeDailyTotals, Boolean includeRecordMetadata,
			Boolean allowHttpWebhooks, Boolean keepFullPayloads, Integer screenTimeDayBoundaryHour,
			Boolean screenTimeUseDayBoundary, AppFilterConfig screenTimeAppFilter, Integer failureNotificationThreshold,
			Map seriesResolutions, String phoneName, Boolean receiveEnabled, List receiveTypes,
			Boolean receiveOlderMeasurements, String receiveSourceUrl, String theme) {
		this.enabledDataTypes = enabledDataTypes;
		this.includeDailyTotals = includeDailyTotals;
		this.includeRecordMetadata = includeRecordMetadata;
		this.allowHttpWebhooks = allowHttpWebhooks;
		this.keepFullPayloads = keepFullPayloads;
		this.screenTimeDayBoundaryHour = screenTimeDayBoundaryHour;
		this.screenTimeUseDayBoundary = screenTimeUseDayBoundary;
		this.screenTimeAppFilter = screenTimeAppFilter;
		this.failureNotificationThreshold = failureNotificationThreshold;
		this.seriesResolutions = seriesResolutions;
		this.phoneName = phoneName;
		this.receiveEnabled = receiveEnabled;
		this.receiveTypes = receiveTypes;
		this.receiveOlderMeasurements = receiveOlderMeasurements;
		this.receiveSourceUrl = receiveSourceUrl;
		this.theme = theme;
	}

	/**
	 * Used by $serializer.deserialize: bit i of seen1 (1 << i) marks that descriptor element i was
	 * read, from 1 for enabledDataTypes up to 32768 for theme. No bit is required, so this
	 * constructor only assigns and never throws.
	 */
	public OptionsConfig(int seen1, List enabledDataTypes, Boolean includeDailyTotals, Boolean includeRecordMetadata,
			Boolean allowHttpWebhooks, Boolean keepFullPayloads, Integer screenTimeDayBoundaryHour,
			Boolean screenTimeUseDayBoundary, AppFilterConfig screenTimeAppFilter, Integer failureNotificationThreshold,
			Map seriesResolutions, String phoneName, Boolean receiveEnabled, List receiveTypes,
			Boolean receiveOlderMeasurements, String receiveSourceUrl, String theme) {
		// Each absent element falls back to null instead of the argument; for example seen1 = 1025
		// (1 + 1024) keeps only enabledDataTypes and phoneName from the arguments.
		if ((seen1 & 1) == 0) {
			this.enabledDataTypes = null;
		} else {
			this.enabledDataTypes = enabledDataTypes;
		}
		if ((seen1 & 2) == 0) {
			this.includeDailyTotals = null;
		} else {
			this.includeDailyTotals = includeDailyTotals;
		}
		if ((seen1 & 4) == 0) {
			this.includeRecordMetadata = null;
		} else {
			this.includeRecordMetadata = includeRecordMetadata;
		}
		if ((seen1 & 8) == 0) {
			this.allowHttpWebhooks = null;
		} else {
			this.allowHttpWebhooks = allowHttpWebhooks;
		}
		if ((seen1 & 16) == 0) {
			this.keepFullPayloads = null;
		} else {
			this.keepFullPayloads = keepFullPayloads;
		}
		if ((seen1 & 32) == 0) {
			this.screenTimeDayBoundaryHour = null;
		} else {
			this.screenTimeDayBoundaryHour = screenTimeDayBoundaryHour;
		}
		if ((seen1 & 64) == 0) {
			this.screenTimeUseDayBoundary = null;
		} else {
			this.screenTimeUseDayBoundary = screenTimeUseDayBoundary;
		}
		if ((seen1 & 128) == 0) {
			this.screenTimeAppFilter = null;
		} else {
			this.screenTimeAppFilter = screenTimeAppFilter;
		}
		if ((seen1 & 256) == 0) {
			this.failureNotificationThreshold = null;
		} else {
			this.failureNotificationThreshold = failureNotificationThreshold;
		}
		if ((seen1 & 512) == 0) {
			this.seriesResolutions = null;
		} else {
			this.seriesResolutions = seriesResolutions;
		}
		if ((seen1 & 1024) == 0) {
			this.phoneName = null;
		} else {
			this.phoneName = phoneName;
		}
		if ((seen1 & 2048) == 0) {
			this.receiveEnabled = null;
		} else {
			this.receiveEnabled = receiveEnabled;
		}
		if ((seen1 & 4096) == 0) {
			this.receiveTypes = null;
		} else {
			this.receiveTypes = receiveTypes;
		}
		if ((seen1 & 8192) == 0) {
			this.receiveOlderMeasurements = null;
		} else {
			this.receiveOlderMeasurements = receiveOlderMeasurements;
		}
		if ((seen1 & 16384) == 0) {
			this.receiveSourceUrl = null;
		} else {
			this.receiveSourceUrl = receiveSourceUrl;
		}
		// 32768 is 1 << 15, the highest bit this class uses; a mask of 65535 means every element
		// was present.
		if ((seen1 & 32768) == 0) {
			this.theme = null;
		} else {
			this.theme = theme;
		}
	}

	/**
	 * Gives the same result as decoding an empty object: deserialize then passes seen = 0, and the
	 * mask constructor stores null everywhere, so the two objects are equal.
	 */
	public OptionsConfig() {
		this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
	}

	/**
	 * Compares the fields one by one with null-tolerant areEqual; lists and maps compare by
	 * content and screenTimeAppFilter by its own equals.
	 */
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof OptionsConfig)) {
			return false;
		}
		OptionsConfig optionsConfig = (OptionsConfig) o;
		if (!Intrinsics.areEqual(this.enabledDataTypes, optionsConfig.enabledDataTypes))
			return false;
		if (!Intrinsics.areEqual(this.includeDailyTotals, optionsConfig.includeDailyTotals))
			return false;
		if (!Intrinsics.areEqual(this.includeRecordMetadata, optionsConfig.includeRecordMetadata))
			return false;
		if (!Intrinsics.areEqual(this.allowHttpWebhooks, optionsConfig.allowHttpWebhooks))
			return false;
		if (!Intrinsics.areEqual(this.keepFullPayloads, optionsConfig.keepFullPayloads))
			return false;
		if (!Intrinsics.areEqual(this.screenTimeDayBoundaryHour, optionsConfig.screenTimeDayBoundaryHour))
			return false;
		if (!Intrinsics.areEqual(this.screenTimeUseDayBoundary, optionsConfig.screenTimeUseDayBoundary))
			return false;
		if (!Intrinsics.areEqual(this.screenTimeAppFilter, optionsConfig.screenTimeAppFilter))
			return false;
		if (!Intrinsics.areEqual(this.failureNotificationThreshold, optionsConfig.failureNotificationThreshold))
			return false;
		if (!Intrinsics.areEqual(this.seriesResolutions, optionsConfig.seriesResolutions))
			return false;
		if (!Intrinsics.areEqual(this.phoneName, optionsConfig.phoneName))
			return false;
		if (!Intrinsics.areEqual(this.receiveEnabled, optionsConfig.receiveEnabled))
			return false;
		if (!Intrinsics.areEqual(this.receiveTypes, optionsConfig.receiveTypes))
			return false;
		if (!Intrinsics.areEqual(this.receiveOlderMeasurements, optionsConfig.receiveOlderMeasurements))
			return false;
		if (!Intrinsics.areEqual(this.receiveSourceUrl, optionsConfig.receiveSourceUrl))
			return false;
		if (!Intrinsics.areEqual(this.theme, optionsConfig.theme))
			return false;
		return true;
	}

	/**
	 * Folds all sixteen fields in declaration order with multiplier 31, adding 0 for each null
	 * field, which matches the fields equals compares.
	 */
	public final int hashCode() {
		List enabledDataTypes = this.enabledDataTypes;
		// Example: with every field null each step adds 0 and multiplies 0, so the result is 0,
		// the hash of new OptionsConfig().
		int hash1 = (enabledDataTypes == null ? 0 : enabledDataTypes.hashCode()) * 31;
		Boolean includeDailyTotals = this.includeDailyTotals;
		int hash2 = (hash1 + (includeDailyTotals == null ? 0 : includeDailyTotals.hashCode())) * 31;
		Boolean includeRecordMetadata = this.includeRecordMetadata;
		int hash3 = (hash2 + (includeRecordMetadata == null ? 0 : includeRecordMetadata.hashCode())) * 31;
		Boolean allowHttpWebhooks = this.allowHttpWebhooks;
		int hash4 = (hash3 + (allowHttpWebhooks == null ? 0 : allowHttpWebhooks.hashCode())) * 31;
		Boolean keepFullPayloads = this.keepFullPayloads;
		int hash5 = (hash4 + (keepFullPayloads == null ? 0 : keepFullPayloads.hashCode())) * 31;
		Integer screenTimeDayBoundaryHour = this.screenTimeDayBoundaryHour;
		int hash6 = (hash5 + (screenTimeDayBoundaryHour == null ? 0 : screenTimeDayBoundaryHour.hashCode())) * 31;
		Boolean screenTimeUseDayBoundary = this.screenTimeUseDayBoundary;
		int hash7 = (hash6 + (screenTimeUseDayBoundary == null ? 0 : screenTimeUseDayBoundary.hashCode())) * 31;
		AppFilterConfig screenTimeAppFilter = this.screenTimeAppFilter;
		int hash8 = (hash7 + (screenTimeAppFilter == null ? 0 : screenTimeAppFilter.hashCode())) * 31;
		Integer failureNotificationThreshold = this.failureNotificationThreshold;
		int hash9 = (hash8 + (failureNotificationThreshold == null ? 0 : failureNotificationThreshold.hashCode())) * 31;
		Map seriesResolutions = this.seriesResolutions;
		int hash10 = (hash9 + (seriesResolutions == null ? 0 : seriesResolutions.hashCode())) * 31;
		String phoneName = this.phoneName;
		int hash11 = (hash10 + (phoneName == null ? 0 : phoneName.hashCode())) * 31;
		Boolean receiveEnabled = this.receiveEnabled;
		int hash12 = (hash11 + (receiveEnabled == null ? 0 : receiveEnabled.hashCode())) * 31;
		List receiveTypes = this.receiveTypes;
		int hash13 = (hash12 + (receiveTypes == null ? 0 : receiveTypes.hashCode())) * 31;
		Boolean receiveOlderMeasurements = this.receiveOlderMeasurements;
		int hash14 = (hash13 + (receiveOlderMeasurements == null ? 0 : receiveOlderMeasurements.hashCode())) * 31;
		String receiveSourceUrl = this.receiveSourceUrl;
		int hash15 = (hash14 + (receiveSourceUrl == null ? 0 : receiveSourceUrl.hashCode())) * 31;
		String theme = this.theme;
		return hash15 + (theme != null ? theme.hashCode() : 0);
	}

	/**
	 * Lists the fields in declaration order in the form OptionsConfig(enabledDataTypes=..., ...,
	 * theme=...); the first fourteen print as null through StringBuilder.append when unset.
	 */
	public final String toString() {
		StringBuilder sb = new StringBuilder("OptionsConfig(enabledDataTypes=");
		sb.append(this.enabledDataTypes);
		sb.append(", includeDailyTotals=");
		sb.append(this.includeDailyTotals);
		sb.append(", includeRecordMetadata=");
		sb.append(this.includeRecordMetadata);
		sb.append(", allowHttpWebhooks=");
		sb.append(this.allowHttpWebhooks);
		sb.append(", keepFullPayloads=");
		sb.append(this.keepFullPayloads);
		sb.append(", screenTimeDayBoundaryHour=");
		sb.append(this.screenTimeDayBoundaryHour);
		sb.append(", screenTimeUseDayBoundary=");
		sb.append(this.screenTimeUseDayBoundary);
		sb.append(", screenTimeAppFilter=");
		sb.append(this.screenTimeAppFilter);
		sb.append(", failureNotificationThreshold=");
		sb.append(this.failureNotificationThreshold);
		sb.append(", seriesResolutions=");
		sb.append(this.seriesResolutions);
		sb.append(", phoneName=");
		sb.append(this.phoneName);
		sb.append(", receiveEnabled=");
		sb.append(this.receiveEnabled);
		sb.append(", receiveTypes=");
		sb.append(this.receiveTypes);
		sb.append(", receiveOlderMeasurements=");
		sb.append(this.receiveOlderMeasurements);
		sb.append(", receiveSourceUrl=");
		// HashUtils.appendAndBuild appends the last two fields and the closing parenthesis and
		// produces the returned string.
		return HashUtils.appendAndBuild(sb, this.receiveSourceUrl, ", theme=", this.theme, ")");
	}

	/**
	 * Generated serializer for the sixteen elements; the static block creates the shared INSTANCE
	 * and its descriptor together.
	 */
	@Deprecated
	public static final class $serializer implements GeneratedSerializer {
		public static final int $stable = 0;
		public static final $serializer INSTANCE;
		private static final SerialDescriptor descriptor;

		static {
			$serializer $serializer = new $serializer();
			INSTANCE = $serializer;
			// The element count 16 matches the addElement calls below, and their order fixes the
			// indices and seen bits used throughout this class.
			PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.calvatec.lifedashboard.OptionsConfig", $serializer, 16);
			// Keys are snake_case rather than field names, so a JSON object is read with keys like
			// enabled_data_types; the true flag marks every element optional.
			pluginDescriptor.addElement("enabled_data_types", true);
			pluginDescriptor.addElement("include_daily_totals", true);
			pluginDescriptor.addElement("include_record_metadata", true);
			pluginDescriptor.addElement("allow_http_webhooks", true);
			pluginDescriptor.addElement("keep_full_payloads", true);
			pluginDescriptor.addElement("screen_time_day_boundary_hour", true);
			pluginDescriptor.addElement("screen_time_use_day_boundary", true);
			pluginDescriptor.addElement("screen_time_app_filter", true);
			pluginDescriptor.addElement("failure_notification_threshold", true);
			pluginDescriptor.addElement("series_resolutions", true);
			pluginDescriptor.addElement("phone_name", true);
			pluginDescriptor.addElement("receive_enabled", true);
			pluginDescriptor.addElement("receive_types", true);
			pluginDescriptor.addElement("receive_older_measurements", true);
			pluginDescriptor.addElement("receive_source_url", true);
			pluginDescriptor.addElement("theme", true);
			descriptor = pluginDescriptor;
		}

		@Override
		public void serialize(Encoder encoder, Object o) {
			serialize(encoder, (OptionsConfig) o);
		}

		private $serializer() {
		}

		/**
		 * The class has no type parameters, so the shared empty array is returned.
		 */
		public KSerializer[] typeParametersSerializers() {
			return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
		}

		/**
		 * Serializers in descriptor order, each wrapped with getNullable so that an explicit null
		 * is accepted for every element; slots 0, 9 and 12 come from the lazy array and slot 7
		 * from AppFilterConfig.
		 */
		public final KSerializer[] childSerializers() {
			Lazy[] serializers = OptionsConfig.$childSerializers;
			BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
			return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer) serializers[0].getValue()), BuiltinSerializersKt.getNullable(booleanSerializer),
					BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(booleanSerializer),
					BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(booleanSerializer),
					BuiltinSerializersKt.getNullable(AppFilterConfig.$serializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
					BuiltinSerializersKt.getNullable((KSerializer) serializers[9].getValue()), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(booleanSerializer),
					BuiltinSerializersKt.getNullable((KSerializer) serializers[12].getValue()), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
					BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
		}

		/**
		 * Loops over the elements the decoder reports, in any order, until it returns -1, then
		 * passes the collected values and the seen mask to the mask constructor.
		 */
		public final OptionsConfig deserialize(Decoder decoder) {
			decoder.getClass();
			SerialDescriptor serialDescriptor = descriptor;
			CompositeDecoder input = decoder.beginStructure(serialDescriptor);
			// The same array childSerializers reads, so elements 0, 9 and 12 are decoded with the
			// serializers the descriptor advertises.
			Lazy[] serializers = OptionsConfig.$childSerializers;
			List enabledDataTypes = null;
			Boolean includeDailyTotals = null;
			Boolean includeRecordMetadata = null;
			Boolean allowHttpWebhooks = null;
			Boolean keepFullPayloads = null;
			Integer screenTimeDayBoundaryHour = null;
			Boolean screenTimeUseDayBoundary = null;
			AppFilterConfig screenTimeAppFilter = null;
			Integer failureNotificationThreshold = null;
			Map seriesResolutions = null;
			String phoneName = null;
			Boolean receiveEnabled = null;
			List receiveTypes = null;
			Boolean receiveOlderMeasurements = null;
			String receiveSourceUrl = null;
			String theme = null;
			// Starts at 0; each case ORs in 1 << index, so case 8 sets 256.
			int seen = 0;
			boolean reading = true;
			while (reading) {
				int index = input.decodeElementIndex(serialDescriptor);
				switch (index) {
					// -1 marks the end of the structure.
					case -1:
						reading = false;
						break;
					// Element 0 is a nullable list, so an explicit null in the input sets bit 1
					// and still leaves enabledDataTypes null.
					case 0:
						enabledDataTypes = (List) input.decodeNullableSerializableElement(serialDescriptor, 0, (KSerializer) serializers[0].getValue(),
								enabledDataTypes);
						seen |= 1;
						break;
					case 1:
						includeDailyTotals = (Boolean) input.decodeNullableSerializableElement(serialDescriptor, 1, BooleanSerializer.INSTANCE, includeDailyTotals);
						seen |= 2;
						break;
					case 2:
						includeRecordMetadata = (Boolean) input.decodeNullableSerializableElement(serialDescriptor, 2, BooleanSerializer.INSTANCE, includeRecordMetadata);
						seen |= 4;
						break;
					case 3:
						allowHttpWebhooks = (Boolean) input.decodeNullableSerializableElement(serialDescriptor, 3, BooleanSerializer.INSTANCE, allowHttpWebhooks);
						seen |= 8;
						break;
					case 4:
						keepFullPayloads = (Boolean) input.decodeNullableSerializableElement(serialDescriptor, 4, BooleanSerializer.INSTANCE, keepFullPayloads);
						seen |= 16;
						break;
					case 5:
						screenTimeDayBoundaryHour = (Integer) input.decodeNullableSerializableElement(serialDescriptor, 5, IntSerializer.INSTANCE,
								screenTimeDayBoundaryHour);
						seen |= 32;
						break;
					case 6:
						screenTimeUseDayBoundary = (Boolean) input.decodeNullableSerializableElement(serialDescriptor, 6, BooleanSerializer.INSTANCE,
								screenTimeUseDayBoundary);
						seen |= 64;
						break;
					// The nested settings are decoded by AppFilterConfig's serializer; an absent
					// or null element both leave screenTimeAppFilter null.
					case 7:
						screenTimeAppFilter = (AppFilterConfig) input.decodeNullableSerializableElement(serialDescriptor, 7,
								AppFilterConfig.$serializer.INSTANCE,
								screenTimeAppFilter);
						seen |= 128;
						break;
					case 8:
						failureNotificationThreshold = (Integer) input.decodeNullableSerializableElement(serialDescriptor, 8, IntSerializer.INSTANCE,
								failureNotificationThreshold);
						seen |= 256;
						break;
					case 9:
						seriesResolutions = (Map) input.decodeNullableSerializableElement(serialDescriptor, 9, (KSerializer) serializers[9].getValue(),
								seriesResolutions);
						seen |= 512;
						break;
					case 10:
						phoneName = (String) input.decodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, phoneName);
						seen |= 1024;
						break;
					case 11:
						receiveEnabled = (Boolean) input.decodeNullableSerializableElement(serialDescriptor, 11, BooleanSerializer.INSTANCE, receiveEnabled);
						seen |= 2048;
						break;
					case 12:
						receiveTypes = (List) input.decodeNullableSerializableElement(serialDescriptor, 12, (KSerializer) serializers[12].getValue(),
								receiveTypes);
						seen |= 4096;
						break;
					case 13:
						receiveOlderMeasurements = (Boolean) input.decodeNullableSerializableElement(serialDescriptor, 13, BooleanSerializer.INSTANCE,
								receiveOlderMeasurements);
						seen |= 8192;
						break;
					case 14:
						receiveSourceUrl = (String) input.decodeNullableSerializableElement(serialDescriptor, 14, StringSerializer.INSTANCE, receiveSourceUrl);
						seen |= 16384;
						break;
					case 15:
						theme = (String) input.decodeNullableSerializableElement(serialDescriptor, 15, StringSerializer.INSTANCE, theme);
						seen |= 32768;
						break;
					// Any index beyond 15 is not declared by the descriptor and stops decoding
					// with UnknownFieldException.
					default:
						throw new UnknownFieldException(index);
				}
			}
			input.endStructure(serialDescriptor);
			// Locals that were never read are still null, and the mask constructor keeps them
			// null; an input holding only theme yields seen = 32768 and nulls everywhere else.
			return new OptionsConfig(seen, enabledDataTypes, includeDailyTotals, includeRecordMetadata,
					allowHttpWebhooks, keepFullPayloads, screenTimeDayBoundaryHour, screenTimeUseDayBoundary,
					screenTimeAppFilter, failureNotificationThreshold, seriesResolutions, phoneName, receiveEnabled,
					receiveTypes, receiveOlderMeasurements, receiveSourceUrl, theme);
		}

		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}

		/**
		 * Checks both arguments for null via getClass(), then writes the elements in index order;
		 * each one is written only when the format requests defaults or the field is non-null.
		 */
		public final void serialize(Encoder encoder, OptionsConfig optionsConfig) {
			encoder.getClass();
			optionsConfig.getClass();
			SerialDescriptor serialDescriptor = descriptor;
			CompositeEncoder output = encoder.beginStructure(serialDescriptor);
			Lazy[] serializers = OptionsConfig.$childSerializers;
			// Example: a config with only phoneName set writes a single phone_name element unless
			// defaults are requested, and decoding it restores the other fifteen fields as null.
			if (output.shouldEncodeElementDefault(serialDescriptor, 0) || optionsConfig.enabledDataTypes != null) {
				output.encodeNullableSerializableElement(serialDescriptor, 0, (KSerializer) serializers[0].getValue(), optionsConfig.enabledDataTypes);
			}
			if (output.shouldEncodeElementDefault(serialDescriptor, 1) || optionsConfig.includeDailyTotals != null) {
				output.encodeNullableSerializableElement(serialDescriptor, 1, BooleanSerializer.INSTANCE, optionsConfig.includeDailyTotals);
			}
			if (output.shouldEncodeElementDefault(serialDescriptor, 2) || optionsConfig.includeRecordMetadata != null) {
				output.encodeNullableSerializableElement(serialDescriptor, 2, BooleanSerializer.INSTANCE, optionsConfig.includeRecordMetadata);
			}
			if (output.shouldEncodeElementDefault(serialDescriptor, 3) || optionsConfig.allowHttpWebhooks != null) {
				output.encodeNullableSerializableElement(serialDescriptor, 3, BooleanSerializer.INSTANCE, optionsConfig.allowHttpWebhooks);
			}
			if (output.shouldEncodeElementDefault(serialDescriptor, 4) || optionsConfig.keepFullPayloads != null) {
				output.encodeNullableSerializableElement(serialDescriptor, 4, BooleanSerializer.INSTANCE, optionsConfig.keepFullPayloads);
			}
			if (output.shouldEncodeElementDefault(serialDescriptor, 5) || optionsConfig.screenTimeDayBoundaryHour != null) {
				output.encodeNullableSerializableElement(serialDescriptor, 5, IntSerializer.INSTANCE, optionsConfig.screenTimeDayBoundaryHour);
			}
			if (output.shouldEncodeElementDefault(serialDescriptor, 6) || optionsConfig.screenTimeUseDayBoundary != null) {
				output.encodeNullableSerializableElement(serialDescriptor, 6, BooleanSerializer.INSTANCE, optionsConfig.screenTimeUseDayBoundary);
			}
			// The nested filter is written through AppFilterConfig's serializer, the same one
			// deserialize uses for element 7.
			if (output.shouldEncodeElementDefault(serialDescriptor, 7) || optionsConfig.screenTimeAppFilter != null) {
				output.encodeNullableSerializableElement(serialDescriptor, 7, AppFilterConfig.$serializer.INSTANCE,
						optionsConfig.screenTimeAppFilter);
			}
			if (output.shouldEncodeElementDefault(serialDescriptor, 8) || optionsConfig.failureNotificationThreshold != null) {
				output.encodeNullableSerializableElement(serialDescriptor, 8, IntSerializer.INSTANCE, optionsConfig.failureNotificationThreshold);
			}
			// The map uses the lazy slot 9 serializer, matching childSerializers and deserialize.
			if (output.shouldEncodeElementDefault(serialDescriptor, 9) || optionsConfig.seriesResolutions != null) {
				output.encodeNullableSerializableElement(serialDescriptor, 9, (KSerializer) serializers[9].getValue(), optionsConfig.seriesResolutions);
			}
			if (output.shouldEncodeElementDefault(serialDescriptor, 10) || optionsConfig.phoneName != null) {
				output.encodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, optionsConfig.phoneName);
			}
			if (output.shouldEncodeElementDefault(serialDescriptor, 11) || optionsConfig.receiveEnabled != null) {
				output.encodeNullableSerializableElement(serialDescriptor, 11, BooleanSerializer.INSTANCE, optionsConfig.receiveEnabled);
			}
			if (output.shouldEncodeElementDefault(serialDescriptor, 12) || optionsConfig.receiveTypes != null) {
				output.encodeNullableSerializableElement(serialDescriptor, 12, (KSerializer) serializers[12].getValue(), optionsConfig.receiveTypes);
			}
			if (output.shouldEncodeElementDefault(serialDescriptor, 13) || optionsConfig.receiveOlderMeasurements != null) {
				output.encodeNullableSerializableElement(serialDescriptor, 13, BooleanSerializer.INSTANCE, optionsConfig.receiveOlderMeasurements);
			}
			if (output.shouldEncodeElementDefault(serialDescriptor, 14) || optionsConfig.receiveSourceUrl != null) {
				output.encodeNullableSerializableElement(serialDescriptor, 14, StringSerializer.INSTANCE, optionsConfig.receiveSourceUrl);
			}
			if (output.shouldEncodeElementDefault(serialDescriptor, 15) || optionsConfig.theme != null) {
				output.encodeNullableSerializableElement(serialDescriptor, 15, StringSerializer.INSTANCE, optionsConfig.theme);
			}
			// Closes the structure opened by beginStructure; it also runs when every element was
			// skipped, so an all-null config encodes as an empty structure.
			output.endStructure(serialDescriptor);
		}
	}

	/**
	 * Holds the serializer accessor, which returns the shared $serializer.INSTANCE as a raw
	 * KSerializer.
	 */
	public static final class Companion {
		public final KSerializer serializer() {
			return $serializer.INSTANCE;
		}
	}
}
