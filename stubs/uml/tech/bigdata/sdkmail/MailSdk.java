/*
 * Stand-in for the company mail service's SDK, which no registry serves: it sends nothing and
 * writes each mail to the log instead.
 */
package uml.tech.bigdata.sdkmail;

import java.io.File;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MailSdk {

    private static final Logger log = LoggerFactory.getLogger(MailSdk.class);

    public void sendMail(String to, String subject, String content, boolean html, File[] attachments) throws IOException {
        log.warn("mail to {}: {} | {} ({} attachments)", to, subject, content, attachments == null ? 0 : attachments.length);
    }
}
