package ec.com.cognoware.common.dto;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The {@code HashInputDto} class is a Data Transfer Object used for input to hash operations.
 * It includes the text to be hashed and the hash to compare against.
 */
@NoArgsConstructor
@Getter
@Setter
public class HashInputDto {

    /** The text input to be hashed. */
    private String text;

    /** The hash value to compare with. */
    private String hash;
}
