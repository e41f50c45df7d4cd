/*
 * Holds a personalisation payload identified by terminal id and password plus Gson-adapted OTP
 * service types, and always reports the OTP action like the other data variants.
 */
package com.calderex.phoneposapi.personalisationapi.data;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import adapter.ServiceTypeListConverterBackoff;

import com.calderex.phoneposapi.personalisationapi.constants.PersonalisationAction;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PersoDataWithTidAndPassword extends PersoBaseDataProvider {

  /**
   * The Java name tId differs from the JSON key terminalId, so Lombok's accessors are getTId and
   * setTId.
   */
  @SerializedName("terminalId")
  private String tId;
  @SerializedName("password")
  private String password;
  @JsonAdapter(ServiceTypeListConverterBackoff.class)
  private List<OtpServiceType> otpServiceType;

  @Override
  public PersonalisationAction provideAction() {
    return PersonalisationAction.OTP;
  }
}
