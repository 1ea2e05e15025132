// Plain holder for the configuration a Wrapper carries.
public class Config {
}
