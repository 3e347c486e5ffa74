/*
 * Builds one Gson with two date adapters registered and keeps those adapter instances, so
 * setDateFormat and setSqlDateFormat can change their formats later. Because Gson holds the same
 * adapter objects, a format set after getGson still affects that Gson. Both setters return this
 * for chaining.
 */
package org.openapitools.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;

/**
 * The Gson instance the client converts bodies with. Dates travel as ISO-8601 text (for example
 * "2024-05-01T12:00:00.000Z") unless a DateFormat is set.
 */
public class JSON {
	private Gson gson;
	private DateTypeAdapter dateTypeAdapter = new DateTypeAdapter();
	private SqlDateTypeAdapter sqlDateTypeAdapter = new SqlDateTypeAdapter();

	public JSON() {
		// Each adapter is registered for its exact class, so a java.sql.Date goes to its own
		// adapter rather than the java.util one.
		gson = new GsonBuilder()
			.registerTypeAdapter(Date.class, dateTypeAdapter)
			.registerTypeAdapter(java.sql.Date.class, sqlDateTypeAdapter)
			.create();
	}

	public Gson getGson() {
		return gson;
	}

	public JSON setDateFormat(DateFormat dateFormat) {
		dateTypeAdapter.setFormat(dateFormat);
		return this;
	}

	public JSON setSqlDateFormat(DateFormat dateFormat) {
		sqlDateTypeAdapter.setFormat(dateFormat);
		return this;
	}

	/**
	 * Gson TypeAdapter for java.util.Date: the set DateFormat when there is one, else ISO-8601.
	 */
	public static class DateTypeAdapter extends TypeAdapter<Date> {
		private DateFormat dateFormat;

		public DateTypeAdapter() {
		}

		public void setFormat(DateFormat dateFormat) {
			this.dateFormat = dateFormat;
		}

		@Override
		public void write(JsonWriter out, Date date) throws IOException {
			if (date == null) {
				out.nullValue();
			} else if (dateFormat != null) {
				out.value(dateFormat.format(date));
			} else {
				// true keeps milliseconds; the text is written in UTC with a trailing Z.
				out.value(ISO8601Utils.format(date, true));
			}
		}

		@Override
		public Date read(JsonReader in) throws IOException {
			// A JSON null is consumed and read as null, so it never reaches the parsers.
			if (in.peek() == JsonToken.NULL) {
				in.nextNull();
				return null;
			}
			String date = in.nextString();
			try {
				if (dateFormat != null) {
					// DateFormat.parse reads from the start of the text and may ignore trailing
					// characters; it throws ParseException only when the start cannot be parsed.
					return dateFormat.parse(date);
				}
				return ISO8601Utils.parse(date, new ParsePosition(0));
			} catch (ParseException e) {
				// Wrapping the checked ParseException lets it leave read as Gson's unchecked parse
				// error.
				throw new JsonParseException(e);
			}
		}
	}

	/**
	 * Gson TypeAdapter for java.sql.Date: the set DateFormat when there is one, else its own
	 * yyyy-mm-dd text.
	 */
	public static class SqlDateTypeAdapter extends TypeAdapter<java.sql.Date> {
		private DateFormat dateFormat;

		public void setFormat(DateFormat dateFormat) {
			this.dateFormat = dateFormat;
		}

		@Override
		public void write(JsonWriter out, java.sql.Date date) throws IOException {
			if (date == null) {
				out.nullValue();
			} else if (dateFormat != null) {
				out.value(dateFormat.format(date));
			} else {
				// toString gives yyyy-mm-dd, the same form valueOf reads back below.
				out.value(date.toString());
			}
		}

		@Override
		public java.sql.Date read(JsonReader in) throws IOException {
			if (in.peek() == JsonToken.NULL) {
				in.nextNull();
				return null;
			}
			String date = in.nextString();
			try {
				if (dateFormat != null) {
					// Keeps the parsed instant's milliseconds in a java.sql.Date.
					return new java.sql.Date(dateFormat.parse(date).getTime());
				}
				// valueOf throws IllegalArgumentException for text not in yyyy-[m]m-[d]d form, so
				// that exception is caught alongside ParseException.
				return java.sql.Date.valueOf(date);
			} catch (ParseException | IllegalArgumentException e) {
				throw new JsonParseException(e);
			}
		}
	}
}
