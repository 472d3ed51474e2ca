package com.quanenor.netsim.programming.tools;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JLabel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The keys this field accepts depend on an input-type code. Placeholder text clears on focus and
 * comes back when the field is left empty. Type 0 attaches no key filter, and codes not listed
 * below behave like ALLTYPE.
 */
public class NCustomTextField extends AbstractPropertiesModel implements ConstantGlobalValues
{
	/**
	 * Defaults to ALLTYPE. It is changed by fnsetAcceptType and read again on every key event.
	 */
	private int				nINPUT_TYPE		= 10;
	/**
	 * Upper limit handed to the length check. It stays at this value unless a constructor passes a
	 * length.
	 */
	private int				nLength			= 1000000;
	/**
	 * Decimal separator for REALNUMBER and the extra allowed character for NUNBERWITH_SPLCHAR. The
	 * char constructors replace it.
	 */
	private char			chrChar			= '.';			// for Real Number
	private final char		chrNegative		= '-';

	private String			szString		= "";
	private String			szName			= "";
	private boolean			bFocusListenerAdded	= false;

	private Font			fontPlain		= new Font("Tahoma", Font.PLAIN, 11);
	private Color			clrForeground	= new Color(0, 0, 0);
	private Color			clrTextBackground	= new Color(255, 255, 255);

	public static final int	POSITIVE_INTEGER	= 1;
	public static final int	NEGATIVE_INTEGER	= 2;
	public static final int	REALNUMBER		= 3;
	public static final int	BINARYNUMBERS	= 4;
	public static final int	ONLYALPHABETS	= 7;
	public static final int	ALPHANUMERIC	= 8;
	public static final int	NUNBERWITH_SPLCHAR	= 9;
	public static final int ALLTYPE         = 10;

	/**
	 * Styling comes from ConstantGlobalValues and the listeners are attached here. Every other
	 * constructor except the width-and-height one starts here.
	 */
	public NCustomTextField()
	{
		setFont(font);
		setForeground(clrtxtColor);
		setBackground(clrtxtBGColor);
		setHorizontalAlignment(JLabel.LEFT);
		setsize();

		// Every key event dispatches again on the current accept type, so a type set after
		// construction takes effect on the next key.
		addKeyListener(new KeyListener()
		{
			@Override
			public void keyPressed(java.awt.event.KeyEvent kevt)
			{
				keyValidate();
			}

			@Override
			public void keyReleased(java.awt.event.KeyEvent kevt)
			{
				keyValidate();
			}

			@Override
			public void keyTyped(java.awt.event.KeyEvent kevt)
			{
				keyValidate();
			}
		});

		// Any text change, including the setText calls in the constructors, attaches the
		// placeholder focus behaviour.
		getDocument().addDocumentListener(new DocumentListener()
		{
			@Override
			public void insertUpdate(javax.swing.event.DocumentEvent e)
			{
				key();
			}

			@Override
			public void removeUpdate(javax.swing.event.DocumentEvent e)
			{
				key();
			}

			@Override
			public void changedUpdate(javax.swing.event.DocumentEvent e)
			{
				key();
			}
		});
	}

	/**
	 * Constructor with setting foreColor. Property:- Default Constructor
	 */

	public NCustomTextField(Color clrFGColor)
	{
		this();
		setForeground(clrFGColor);
	}

	/**
	 * Constructor with setting Size.
	 */
	public NCustomTextField(int nWidth, int nHeight)
	{
		// This constructor does not call this(), so no key or document listeners are attached:
		// there is no input filtering and no placeholder handling. Styling uses the instance
		// defaults instead of ConstantGlobalValues.
		setBackground(clrTextBackground);
		setFont(fontPlain);
		setForeground(clrForeground);
		setPreferredSize(new Dimension(nWidth, nHeight));
		setMinimumSize(new Dimension(nWidth, nHeight));
		setMaximumSize(new Dimension(nWidth, nHeight));
	}

	/**
	 * Constructor with text view Property:- Default Constructor
	 */
	public NCustomTextField(String szText)
	{
		this();
		setText(szText);
		// Records the text as the placeholder that focusGained clears and focusLost restores.
		fnsetText(szText);
	}

	/**
	 * Constructor with TextView and its Name property:- TextField(szText)
	 */
	public NCustomTextField(String szText, String szName)
	{
		this(szText);
		// Only the component name is set; szName stays empty, so text equal to this name is not
		// cleared on focus.
		setName(szName);

	}

	/**
	 * Constructor with acep type of textField Param: - String
	 * szText,Integer nInputType nInputType Type of input given in textField
	 * Property:- Default Constructor fnsetAcceptType()
	 */
	public NCustomTextField(String szText, int nInputType)
	{
		this(szText);
		fnsetAcceptType(nInputType);
	}

	/**
	 * Constructor with acep type of textField & length of the no.Limit Param:
	 * - String szText,Integer nInputType,int nLength nInputType Type of input
	 * given in textField nLength length of the no.Limit
	 * Property:-TextField(szText,nInputType)
	 * fnsetAcceptLength(nLength)
	 */
	public NCustomTextField(String szText, int nInputType, int nLength)
	{
		this(szText, nInputType);
		fnsetAcceptLength(nLength);
	}

	/**
	 * Constructor with TextView, TextInputType, TextForeGround Property:-
	 * TextField(szText, nInputType) setForeground(clrForeground)
	 */
	public NCustomTextField(String szText, int nInputType, int nLength, Color clrForegroundColor)
	{
		this(szText, nInputType);
		fnsetAcceptLength(nLength);
		setForeground(clrForegroundColor);
	}

	/**
	 * Constructor with TextView,TextInputType,TextName Property:- Default
	 * Constructor fnsetAcceptType()
	 */
	public NCustomTextField(String szText, int nInputType, int nLength, String szName)
	{
		this(szText, nInputType, nLength);
		// Also kept in szName, so text equal to this name is cleared when focus is gained.
		this.szName = szName;
		setName(szName);
	}

	/**
	 * Constructor with TextView,TextInputType,TextName,TextForeGround
	 * Property:- Default Constructor fnsetAcceptType() setForeground(clrFGColor)
	 */
	public NCustomTextField(String szText, int nInputType, int nLength, String szName,
			Color clrFGColor)
	{
		this(szText, nInputType, nLength, szName);
		setForeground(clrFGColor);
	}

	/**
	 * Constructor with TextView,TextInputType,TextName,TextVisible Property:-
	 * Default Constructor fnsetAcceptType() setVisible(bVisible)
	 */
	public NCustomTextField(String szText, int nInputType, int nLength, String szName,
			boolean bVisible)
	{
		this(szText, nInputType, nLength, szName);
		setVisible(bVisible);
	}

	/**
	 * Constructor with TextView, TextInputType, TextName, TextWidth,
	 * TextHeight Property:- TextField(szText, nInputType)
	 * fnsetAcceptLength(nLength) setsize(Dimension dim)
	 */
	public NCustomTextField(String szText, int nInputType, int nLength, String szName, int nWidth,
			int nHeight)
	{
		this(szText, nInputType, nLength, szName);
		setsize(new Dimension(nWidth, nHeight));
	}

	/**
	 * Constructor with TextView, TextInputType, TextName, TextWidth,
	 * TextHeight, TextVisible Property:- TextField(szText, nInputType)
	 * fnsetAcceptLength(nLength) setsize(Dimension dim) setVisible(bVisible)
	 */
	public NCustomTextField(String szText, int nInputType, int nLength, String szName, int nWidth,
			int nHeight, boolean bVisible)
	{
		this(szText, nInputType, nLength, szName, nWidth, nHeight);
		setVisible(bVisible);
	}

	/**
	 * Constructor with TextView, TextInputType, TextName, TextWidth,
	 * TextHeight, TextVisible and TextForeGround */
	public NCustomTextField(String szText, int nInputType, int nLength, String szName, int nWidth,
			int nHeight, boolean bVisible, Color clrFGColor)
	{
		this(szText, nInputType, nLength, szName, nWidth, nHeight, bVisible);
		setForeground(clrFGColor);
	}

	/**
	 * Constructor with TextView, TextInputType, TextName, TextBackGround,
	 * TextWidth and TextHeight */
	public NCustomTextField(String szText, int nInputType, int nLength, String szName,
			Color clrBGColor, int nWidth, int nHeight)
	{
		this(szText, nInputType, nLength, szName, nWidth, nHeight);
		setBackground(clrBGColor);
	}

	/**
	 * Constructor with TextView, TextInputType, TextName, TextBackGround,
	 * TextWidth, TextHeight and TextEditable */
	public NCustomTextField(String szText, int nInputType, int nLength, String szName,
			Color clrBGColor, int nWidth, int nHeight, boolean bEditable)
	{
		this(szText, nInputType, nLength, szName, clrBGColor, nWidth, nHeight);
		setEditable(bEditable);
	}

	/**
	 * Constructor with TextView, TextInputType, TextName, TextBackGround,
	 * TextWidth, TextHeight, TextEditable and TextFocusable */
	public NCustomTextField(String szText, int nInputType, int nLength, String szName,
			Color clrBGColor, int nWidth, int nHeight, boolean bEditable, boolean bFocuable)
	{
		this(szText, nInputType, nLength, szName, clrBGColor, nWidth, nHeight, bEditable);
		setFocusable(bFocuable);
	}

	/**
	 * Constructor with TextView, TextInputType, TextName, TextBackGround,
	 * TextWidth, TextHeight, TextEditable, TextFocusable and TextForeGround */
	public NCustomTextField(String szText, int nInputType, int nLength, String szName,
			Color clrBGColor, int nWidth, int nHeight, boolean bEditable, boolean bFocuable,
			Color clrFGColor)
	{
		this(szText, nInputType, nLength, szName, clrBGColor, nWidth, nHeight, bEditable, bFocuable);
		setForeground(clrFGColor);
	}

	/**
	 * Constructor with TextView, TextInputType, TextName, TextWidth,
	 * TextHeight and TextForeGround */
	public NCustomTextField(String szText, int nInputType, int nLength, String szName, int nWidth,
			int nHeight, Color clrFGColor)
	{
		this(szText, nInputType, nLength, szName, nWidth, nHeight);
		setForeground(clrFGColor);
	}

	/**
	 * Constructor with TextView, TextInputType, TextWidth, TextHeight
	 * Property:-TextField(szText, nInputType) setsize(Dimension dim)
	 */
	public NCustomTextField(String szText, int nInputType, int nWidth, int nHeight)
	{
		// Here the two trailing ints are width and height, not a length. The length limit keeps
		// its default of 1000000.
		this(szText, nInputType);
		setsize(new Dimension(nWidth, nHeight));
	}

	/**
	 * Constructor with TextView, TextInputType, TextName, TextWidth and
	 * TextHeight Property:- TextField(szText, nInputType, nWidth, nHeight)
	 * Param:- szText, nInputType, szName, nWidth, nHeight
	 */

	public NCustomTextField(String szText, int nInputType, String szName, int nWidth, int nHeight)
	{
		this(szText, nInputType, nWidth, nHeight);
		setName(szName);
	}

	/**
	 * This Constructor is used to set special char along with set of specific
	 * char. Property:- TextField(szText, nInputType, nLength)
	 */
	public NCustomTextField(String szText, int nInputType, int nLength, char szchar)
	{
		this(szText, nInputType, nLength);
		chrChar = szchar;
	}

	/**
	 * This Constructor is used to set special char along with set of specific
	 * char.set Repeation Special char possible.
	 */
	public NCustomTextField(String szText, int nInputType, int nLength, char szchar,
			int nRepeatSpecialCharacter)
	{
		this(szText, nInputType, nLength, szchar);
		// Stored as given in the inherited nSplCharRepeat.
		nSplCharRepeat = nRepeatSpecialCharacter;
	}

	public void keyValidate()
	{
		nINPUT_TYPE = fngetAcceptType();
		switch (nINPUT_TYPE)
		{
			case 0:
			{
				break;
			}
			case POSITIVE_INTEGER:
			{
				fnAcceptPositiveInteger();
				break;
			}
			case NEGATIVE_INTEGER:
			{
				fnAcceptNegativeInteger();
				break;
			}
			case REALNUMBER:
			{
				fnAcceptRealNumber();
				break;
			}
			case BINARYNUMBERS:
			{
				fnAcceptBinaryNumber();
				break;
			}
			case ONLYALPHABETS:
			{
				fnAcceptOnlyAlphabets();
				break;
			}
			case ALPHANUMERIC:
			{
				fnAcceptAlphaNumeric();
				break;
			}
			case NUNBERWITH_SPLCHAR:
			{
				fnAccpetNumberWithSpl();
				break;
			}
			default:
			{
				fnAcceptAll();
				break;
			}
		}
		if(bFocusListenerAdded)
		{
			return;
		}
		bFocusListenerAdded = true;
		addFocusListener(new FocusListener()
		{
			@Override
			public void focusGained(FocusEvent evt)
			{
				// Both checks ignore case: a field showing its placeholder or its name, in any
				// case, is emptied on focus.
				if(getText().toString().equalsIgnoreCase(fngetText()))
				{
					setText("");
				}

				if(getText().toString().equalsIgnoreCase(fngetName()))
				{
					setText("");
				}
			}

			@Override
			public void focusLost(FocusEvent evt)
			{
				// An empty field gets its placeholder back when focus leaves.
				if(getText().toString().equalsIgnoreCase(""))
				{
					setText(fngetText());
				}
			}
		});
	}

	private void key()
	{
		if(bFocusListenerAdded)
		{
			return;
		}
		bFocusListenerAdded = true;
		addFocusListener(new FocusListener()
		{
			@Override
			public void focusGained(FocusEvent evt)
			{
				if(getText().toString().equalsIgnoreCase(fngetText()))
				{
					setText("");
				}

				if(getText().toString().equalsIgnoreCase(fngetName()))
				{
					setText("");
				}
			}

			@Override
			public void focusLost(FocusEvent evt)
			{
				if(getText().toString().equalsIgnoreCase(""))
				{
					setText(fngetText());
				}
			}
		});
	}

	/**
	 * This method is used to set Accept Type Param:- int nparaTypeofInput
	 * nparaTypeofInput :- Type of input to be verified
	 */
	public void fnsetAcceptType(int nparaTypeofInput)
	{
		// Takes effect on the next key event, because keyValidate reads it each time.
		nINPUT_TYPE = nparaTypeofInput;
	}

	/**
	 * This method is used to get Accept Type Param:- void
	 */
	private int fngetAcceptType()
	{
		return nINPUT_TYPE;
	}

	/**
	 * This method is used to set Accept Length Param:- int nparaTypeofInput
	 * nparaTypeofInput :- Total No of digit to be Input. Property:- Sets
	 * Keyinputs
	 */
	private void fnsetAcceptLength(int nparaTypeofInput)
	{
		nLength = nparaTypeofInput;
	}

	/**
	 * This method is used to get Accept Length Param:- Void Property:- get
	 * KeyInputs
	 */
	private int fngetLength()
	{
		return nLength;
	}

	/**
	 * This method is used to set the key which press is only Natural Number not
	 * other than this Param:- Void Property:- Only Number */
	private void fnAcceptPositiveInteger()
	{
		addKeyListener(new KeyAdapter()
		{
			@Override
			public void keyTyped(KeyEvent evt)
			{
				// Digits, backspace and delete pass the first check; any other key is blanked.
				if(isNumericORBackSpaceOrDelete(evt))
				{
					if(!isTextLengthAcceptable(evt, fngetLength()))
					{
						// '\0' is a control character that Swing's default typed-key action does
						// not insert, so replacing the key char drops the keystroke. A key that
						// would exceed the length limit is dropped the same way.
						evt.setKeyChar('\0');
					}
				}
				else
				{
					evt.setKeyChar('\0');
				}
			}

			@Override
			public void keyPressed(KeyEvent evt)
			{
				if(isNumericORBackSpaceOrDelete(evt))
				{
					if(!isTextLengthAcceptable(evt, fngetLength()))
					{
						evt.setKeyChar('\0');
					}
				}
				else
				{
					evt.setKeyChar('\0');
				}
			}

			@Override
			public void keyReleased(KeyEvent evt)
			{
				if(isNumericORBackSpaceOrDelete(evt))
				{
					if(!isTextLengthAcceptable(evt, fngetLength()))
					{
						evt.setKeyChar('\0');
					}
				}
				else
				{
					evt.setKeyChar('\0');
				}
			}
		});
	}

	/**
	 * This method is used to set the key which press is only Postive Number &
	 * negative Integer Param:- Void Property:- Only Postive Number &
	 * Negativer Integer
	 */
	private void fnAcceptNegativeInteger()
	{
		addKeyListener(new KeyAdapter()
		{
			@Override
			public void keyTyped(KeyEvent evt)
			{
				// Same rule as the positive case, with chrNegative ('-') also allowed.
				if(isNumericORBackSpaceOrDeleteOrNegative(evt, chrNegative))
				{
					if(!isTextLengthAcceptable(evt, fngetLength()))
					{
						evt.setKeyChar('\0');
					}
				}
				else
				{
					evt.setKeyChar('\0');
				}
			}

			@Override
			public void keyPressed(KeyEvent evt)
			{
				if(isNumericORBackSpaceOrDeleteOrNegative(evt, chrNegative))
				{
					if(!isTextLengthAcceptable(evt, fngetLength()))
					{
						evt.setKeyChar('\0');
					}
				}
				else
				{
					evt.setKeyChar('\0');
				}
			}

			@Override
			public void keyReleased(KeyEvent evt)
			{
				if(isNumericORBackSpaceOrDeleteOrNegative(evt, chrNegative))
				{
					if(!isTextLengthAcceptable(evt, fngetLength()))
					{
						evt.setKeyChar('\0');
					}
				}
				else
				{
					evt.setKeyChar('\0');
				}
			}
		});
	}

	/**
	 * This method is used to accept Binary Digits Param:- Void Property:- Only
	 * Binary Digits
	 */
	private void fnAcceptBinaryNumber()
	{
		addKeyListener(new KeyAdapter()
		{
			@Override
			public void keyTyped(KeyEvent evt)
			{
				if(isBinaryORBackSpaceOrDelete(evt))
				{
					if(isTextLengthAcceptable(evt, fngetLength()))
					{

					}
				}
			}

			@Override
			public void keyPressed(KeyEvent evt)
			{
				if(isBinaryORBackSpaceOrDelete(evt))
				{
					if(isTextLengthAcceptable(evt, fngetLength()))
					{

					}
				}
			}

			@Override
			public void keyReleased(KeyEvent evt)
			{
				if(isBinaryORBackSpaceOrDelete(evt))
				{
					if(isTextLengthAcceptable(evt, fngetLength()))
					{

					}
				}
			}
		});
	}

	/**
	 * This method is used to accept Real Number Param:- Void Property:- Only
	 * Real Number
	 */
	private void fnAcceptRealNumber()
	{
		addKeyListener(new KeyAdapter()
		{
			@Override
			public void keyTyped(KeyEvent evt)
			{
				// Same rule, with chrChar ('.' unless a constructor replaced it) allowed as the
				// decimal separator.
				if(isNumericORBackSpaceOrDeleteOrRealNumber(evt, chrChar))
				{
					if(!isTextLengthAcceptable(evt, fngetLength()))
					{
						evt.setKeyChar('\0');
					}
				}
				else
				{
					evt.setKeyChar('\0');
				}
			}

			@Override
			public void keyPressed(KeyEvent evt)
			{
				if(isNumericORBackSpaceOrDeleteOrRealNumber(evt, chrChar))
				{
					if(!isTextLengthAcceptable(evt, fngetLength()))
					{
						evt.setKeyChar('\0');
					}
				}
				else
				{
					evt.setKeyChar('\0');
				}
			}

			@Override
			public void keyReleased(KeyEvent evt)
			{
				if(isNumericORBackSpaceOrDeleteOrRealNumber(evt, chrChar))
				{
					if(!isTextLengthAcceptable(evt, fngetLength()))
					{
						evt.setKeyChar('\0');
					}
				}
				else
				{
					evt.setKeyChar('\0');
				}
			}
		});
	}

	/**
	 * This method is used to Accept Number along with some special char.
	 */
	private void fnAccpetNumberWithSpl()
	{
		addKeyListener(new KeyAdapter()
		{
			@Override
			public void keyTyped(KeyEvent evt)
			{
				if(isNumericORBackSpaceOrDeleteOrDot1(evt, chrChar))
				{
					if(!isTextLengthAcceptable(evt, fngetLength()))
					{
						evt.setKeyChar('\0');
					}
				}
			}

			@Override
			public void keyPressed(KeyEvent evt)
			{
				if(isNumericORBackSpaceOrDeleteOrDot1(evt, chrChar))
				{
					if(!isTextLengthAcceptable(evt, fngetLength()))
					{
						evt.setKeyChar('\0');
					}
				}
			}

			@Override
			public void keyReleased(KeyEvent evt)
			{
				if(isNumericORBackSpaceOrDeleteOrDot1(evt, chrChar))
				{
					if(!isTextLengthAcceptable(evt, fngetLength()))
					{
						evt.setKeyChar('\0');
					}
				}
			}
		});
	}

	/**
	 * This method is used to Accept Onlyalphabets Param:- Void Property:-
	 * Alphabets Accept
	 */
	private void fnAcceptOnlyAlphabets()
	{
		addKeyListener(new KeyAdapter()
		{
			@Override
			public void keyTyped(KeyEvent evt)
			{
				if(isAlphabetsORBackSpaceOrDelete(evt))
				{
					if(isTextLengthAcceptable(evt, fngetLength()))
					{

					}
				}
			}

			@Override
			public void keyPressed(KeyEvent evt)
			{
				if(isAlphabetsORBackSpaceOrDelete(evt))
				{
					if(isTextLengthAcceptable(evt, fngetLength()))
					{

					}
				}
			}

			@Override
			public void keyReleased(KeyEvent evt)
			{
				if(isAlphabetsORBackSpaceOrDelete(evt))
				{
					if(isTextLengthAcceptable(evt, fngetLength()))
					{

					}
				}
			}
		});
	}

	/**
	 * This method is used to accept alphnumeric Param:- Void Property:- Alphabets
	 * And Number Accept
	 */
	private void fnAcceptAlphaNumeric()
	{
		addKeyListener(new KeyAdapter()
		{

			@Override
			public void keyTyped(KeyEvent evt)
			{
				if(isAlphaNumericORBackSpaceOrDelete(evt))
				{
					if(isTextLengthAcceptable(evt, fngetLength()))
					{

					}
				}
			}
		});
	}

	/**
	 * This method is used to accept any thing Param:- Void Property:- Any Accept
	 */
	private void fnAcceptAll()
	{
		addKeyListener(new KeyAdapter()
		{
			@Override
			public void keyTyped(KeyEvent evt)
			{
				if(isTextLengthAcceptable(evt, fngetLength()))
				{

				}
			}

			@Override
			public void keyPressed(KeyEvent evt)
			{
				if(isTextLengthAcceptable(evt, fngetLength()))
				{

				}
			}

			@Override
			public void keyReleased(KeyEvent evt)
			{
				if(isTextLengthAcceptable(evt, fngetLength()))
				{

				}
			}
		});
	}

	/**
	 * Description:- This method is used to set size to normal for
	 * JTextField_Style
	 */
	@Override
	public void setsize()
	{
		// Pins all three sizes to dimTextBox from ConstantGlobalValues, so layouts keep the field
		// at that size.
		setPreferredSize(dimTextBox);
		setMinimumSize(dimTextBox);
		setMaximumSize(dimTextBox);
	}

	/**
	 * Description:- This method is used to set the given size for
	 * JTextField_Style
	 */
	@Override
	public void setsize(Dimension dim)
	{
		// Same pinning, using a size given by the caller.
		setPreferredSize(dim);
		setMinimumSize(dim);
		setMaximumSize(dim);
	}

	/**
	 * Sets both the shown text and the stored placeholder.
	 */
	private void fnsetText(String szparatext)
	{
		setText(szparatext);
		szString = szparatext;
	}

	private String fngetText()
	{
		return szString;
	}

	private void fnsetName(String szparatext)
	{
		setName(szparatext);
		szName = szparatext;
	}

	private String fngetName()
	{
		return szName;
	}
}
