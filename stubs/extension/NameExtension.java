package extension;

/** Stands in for the TLS library fork's server name extension; it is agent15's ServerNameExtension. */
public class NameExtension extends tech.kwik.agent15.extension.ServerNameExtension {
    public NameExtension(String hostName) {
        super(hostName);
    }
}
