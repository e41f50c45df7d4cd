/*
 * Writes a list of OtpServiceType values for Gson as one JSON string of their enum names. write
 * hands the list straight to writeOtpServiceTypes, which is public and can also be called directly
 * with any JsonWriter.
 */
package adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.calderex.phoneposapi.personalisationapi.data.OtpServiceType;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

public class ServiceTypeListConverterBackoff extends TypeAdapter<List<OtpServiceType>> {
    @Override
    public void write(JsonWriter jsonWriter, List<OtpServiceType> obj) throws IOException {
        writeOtpServiceTypes(jsonWriter, obj);
    }

    @Override
    public List<OtpServiceType> read(JsonReader jsonReader) {
        return null; // Not read
    }

    public void writeOtpServiceTypes(JsonWriter jsonWriter, List<OtpServiceType> otpServiceTypes) throws IOException {
        // Null and empty lists both write a null string, never an empty one.
        if (otpServiceTypes == null || otpServiceTypes.isEmpty()) {
            // The String cast selects the value(String) overload, which writes a JSON null for a
            // null argument.
            jsonWriter.value((String) null);
            return;
        }
        // Enum names are joined by a single comma with no spaces, in list order.
        String string = otpServiceTypes.stream().map(OtpServiceType::name).collect(Collectors.joining(","));
        jsonWriter.value(string);
    }
}
