/*
 * Request describing one crash report: reason and action enums, an error message, a timestamp and
 * app details, each set through a with-prefixed builder method.
 */
package com.calderex.backend.services.api.models.security.request;

import com.calderex.backend.services.api.models.security.AppCrashReportAppDetails;
import com.calderex.backend.services.api.models.security.enums.AppCrashReportAction;
import com.calderex.backend.services.api.models.security.enums.AppCrashReportReason;

import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder(setterPrefix = "with")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AppAttnCrashReportRequest {
    private AppCrashReportReason reason;
    private AppCrashReportAction action;
    private String errorMessage;
    /**
     * LocalDateTime holds no zone or offset, so the sender's local zone is implied.
     */
    private LocalDateTime createdAt;
    private AppCrashReportAppDetails appDetails;
}
