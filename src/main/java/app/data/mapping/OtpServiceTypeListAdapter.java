package app.data.mapping;

import com.google.gson.D_2;
import com.google.gson.stream.c_2;
import com.calderex.phoneposapi.personalisationapi.data.OtpServiceType;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

public class OtpServiceTypeListAdapter extends D_2 {
    @Override
    public void i(c_2 jsonWriter, Object obj) throws IOException {
        writeOtpServiceTypes(jsonWriter, (List) obj);
    }

    @Override
    public List<OtpServiceType> e(com.google.gson.stream.a_2 jsonReader) {
        return null; // Not read
    }

    public void writeOtpServiceTypes(c_2 jsonWriter, List<OtpServiceType> otpServiceTypes) throws IOException {
        // Null and empty lists both write a null string, never an empty one.
        if (otpServiceTypes == null || otpServiceTypes.isEmpty()) {
            jsonWriter.n0((String) null);
            return;
        }
        // Enum names are joined by a single comma with no spaces, in list order.
        String string = otpServiceTypes.stream().map(new ValueMapper(0)).collect(Collectors.joining(","));
        jsonWriter.n0(string);
    }
}
