/*
 * Holds a personalisation payload identified by terminal id plus Gson-adapted OTP service types,
 * and always reports the OTP action; unlike the other data variants it can also be built fluently.
 */
package com.calderex.phoneposapi.personalisationapi.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import adapter.ServiceTypeListConverterBackoff;

import com.calderex.phoneposapi.personalisationapi.constants.PersonalisationAction;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@Builder(setterPrefix = "with")
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PersoDataWithTidAndOtp extends PersoBaseDataProvider {

  @SerializedName("terminalId")
  private String terminalId;
  @JsonAdapter(ServiceTypeListConverterBackoff.class)
  private List<OtpServiceType> otpServiceType;

  @Override
  public PersonalisationAction provideAction() {
    return PersonalisationAction.OTP;
  }
}
