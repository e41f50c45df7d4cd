package com.calderex.phoneposapi.personalisationapi.data;

import M2.b_2;
import M2.c_2;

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
   * The field name tId differs from its key, so the Lombok accessors are getTId and setTId while
   * the key stays terminalId.
   */
  @c_2("terminalId")
  private String tId;
  @c_2("password")
  private String password;
  @b_2(ServiceTypeListConverterBackoff.class)
  private List<OtpServiceType> otpServiceType;

  @Override
  public PersonalisationAction provideAction() {
    return PersonalisationAction.OTP;
  }
}
