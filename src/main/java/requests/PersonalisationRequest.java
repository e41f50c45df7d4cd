/*
 * PersonalisationApi.startPersonalisation and resumePersonalisation take an implementation of
 * these three getters as their flow argument.
 */
package requests;

import com.calderex.phoneposapi.personalisationapi.constants.PersonalisationAction;

/**
 * What a personalisation is started with: the action, the client data and the options.
 */
public interface PersonalisationRequest {
    PersonalisationAction provideAction();

    String provideData();

    String getOptions();
}
